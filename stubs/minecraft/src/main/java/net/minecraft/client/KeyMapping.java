// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {

    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
        ALL.add(this);
    }

    /** Consumes one click; true while clicks are left. */
    public boolean m_90859_() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    public String getName() {
        return this.name;
    }

    /** Binds the mapping to a key, as the Controls screen does. */
    public void setKey(int key) {
        this.key = key;
    }

    /** A press of a key: one click on each mapping bound to it. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (key != InputConstants.f_84822_.m_84873_() && mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }
}
