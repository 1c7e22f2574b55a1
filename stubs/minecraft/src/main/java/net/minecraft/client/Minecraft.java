// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();

    /** Set by the host: the integrated server's player (single player) and the GUI-scaled window size. */
    public ServerPlayer serverPlayer;
    public int guiWidth;
    public int guiHeight;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Opens a screen, or with null closes the open one. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen == null) {
            System.out.println("[screen] closed");
            return;
        }
        screen.init(this, this.guiWidth, this.guiHeight);
        System.out.println("[screen] " + screen.getTitle().getString());
    }
}
