// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
// Draws onto an AWT image, and keeps the text it draws, so that the host can show a screen.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    private final Graphics2D graphics;
    public final List<String> drawnText = new ArrayList<>();

    public GuiGraphics(Graphics2D graphics) {
        this.graphics = graphics;
        this.graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
    }

    /** Fills the rectangle between two corners. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        this.graphics.setColor(new Color(argb, true));
        this.graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** A one-pixel outline. */
    public void m_280637_(int x, int y, int width, int height, int argb) {
        m_280509_(x, y, x + width, y + 1, argb);
        m_280509_(x, y + height - 1, x + width, y + height, argb);
        m_280509_(x, y + 1, x + 1, y + height - 1, argb);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    /** Text centred on centerX, with a shadow. */
    public void m_280653_(Font font, Component text, int centerX, int y, int argb) {
        int width = this.graphics.getFontMetrics().stringWidth(text.getString());
        m_280614_(font, text, centerX - width / 2, y, argb, true);
    }

    /** Text from x; returns where it ends. */
    public int m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        String string = text.getString();
        this.drawnText.add(string);
        int baseline = y + this.graphics.getFontMetrics().getAscent();
        if (shadow) {
            this.graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            this.graphics.drawString(string, x + 1, baseline + 1);
        }
        this.graphics.setColor(new Color(argb, true));
        this.graphics.drawString(string, x, baseline);
        return x + this.graphics.getFontMetrics().stringWidth(string);
    }
}
