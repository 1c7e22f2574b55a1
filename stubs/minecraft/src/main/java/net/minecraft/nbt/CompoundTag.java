// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {

    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128441_(String key) {
        return this.tags.containsKey(key);
    }

    /** The double under the key, or 0 when there is none. */
    public double m_128459_(String key) {
        return this.tags.get(key) instanceof Double value ? value : 0.0D;
    }

    public void m_128347_(String key, double value) {
        this.tags.put(key, value);
    }

    public void m_128473_(String key) {
        this.tags.remove(key);
    }
}
