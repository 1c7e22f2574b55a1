// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {

    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private int textColor = 0xFFE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    public void m_94202_(int color) {
        this.textColor = color;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (this.value.length() > maxLength) {
            m_94144_(this.value);
        }
    }

    /** Sets the text, cut to the maximum length, and tells the responder. */
    public void m_94144_(String text) {
        // Minecraft first checks the text against the box's filter; this stub has no filter.
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        if (this.responder != null) {
            this.responder.accept(this.value);
        }
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** A typed character, at the end of the text. */
    public void insertText(String text) {
        // Minecraft inserts at the cursor, replacing any selection.
        m_94144_(this.value + text);
    }

    public void backspace() {
        if (!this.value.isEmpty()) {
            m_94144_(this.value.substring(0, this.value.length() - 1));
        }
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (this.bordered) {
            // Minecraft's border lies one pixel outside the box and turns white on focus.
            graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + this.f_93618_, m_252907_() + this.f_93619_, 0xFF000000);
            graphics.m_280637_(m_252754_(), m_252907_(), this.f_93618_, this.f_93619_, 0xFFA0A0A0);
        }
        graphics.m_280614_(this.font, Component.m_237113_(this.value), m_252754_() + 4,
                m_252907_() + (this.f_93619_ - 8) / 2, this.textColor, true);
    }
}
