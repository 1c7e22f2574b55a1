// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

    public boolean f_93623_ = true;
    protected int f_93618_;
    protected int f_93619_;
    private int x;
    private int y;
    private boolean hovered;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() {
        return this.x;
    }

    public int m_252907_() {
        return this.y;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_253211_(int y) {
        this.y = y;
    }

    public int m_5711_() {
        return this.f_93618_;
    }

    public int m_93694_() {
        return this.f_93619_;
    }

    private boolean within(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y
                && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
    }

    /** Mouse over an active widget. */
    public boolean m_5953_(double mouseX, double mouseY) {
        // Minecraft also requires the widget to be visible; this stub checks only active and
        // bounds.
        return this.f_93623_ && within(mouseX, mouseY);
    }

    public boolean m_274382_() {
        return this.hovered;
    }

    public Component m_6035_() {
        return this.message;
    }

    /** On a left click. */
    public void m_5716_(double mouseX, double mouseY) {
    }

    /**
     * Minecraft sets the hover flag and draws only while the widget is visible; this stub always
     * does.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.hovered = within(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    protected void m_168797_(NarrationElementOutput output) {
    }

    protected void m_168802_(NarrationElementOutput output) {
    }
}
