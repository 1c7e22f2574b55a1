/*
 * Draws a flat button in the theme's colours with a centred label, and runs its callback when
 * clicked while active.
 */
package com.quateren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class FlatButton extends AbstractWidget {

    private final Runnable onPress;

    public FlatButton(int x, int y, int width, int height, Component message, Runnable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Inactive buttons ignore clicks: onPress never runs while f_93623_ is false.
        if (this.f_93623_) {
            onPress.run();
        }
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Colour priority: disabled overrides hover, and hover overrides the normal background.
        int bg = !this.f_93623_ ? CheatTrainerTheme.BUTTON_DISABLED :
                this.m_274382_() ? CheatTrainerTheme.BUTTON_HOVER : CheatTrainerTheme.BUTTON_BG;
        graphics.m_280509_(this.m_252754_(), this.m_252907_(),
                this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, bg);

        // The outline is drawn after the fill, so it stays visible on top of it.
        graphics.m_280637_(this.m_252754_(), this.m_252907_(),
                this.f_93618_, this.f_93619_, CheatTrainerTheme.BORDER);

        int textColor = this.f_93623_ ? CheatTrainerTheme.TEXT_WHITE : CheatTrainerTheme.TEXT_DISABLED;
        // The label is centred at half the width. The vertical offset treats the text as 8 pixels
        // tall: height 20 gives (20 - 8) / 2 = 6.
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                this.m_252754_() + this.f_93618_ / 2,
                this.m_252907_() + (this.f_93619_ - 8) / 2, textColor);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        // Narration falls back to the default message narration.
        this.m_168802_(output);
    }
}
