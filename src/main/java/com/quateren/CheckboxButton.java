/*
 * A fixed 12-pixel square toggle widget that draws its own state and runs a callback when clicked.
 * A click flips checked locally, but the owning screen may overwrite that value every frame
 * through setChecked.
 */
package com.quateren;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class CheckboxButton extends AbstractWidget {

    public static final int SIZE = 12;

    private final Runnable onToggle;
    private boolean checked;

    public CheckboxButton(int x, int y, boolean initialChecked, Runnable onToggle) {
        // The message is empty; the owning screen draws the label beside the box.
        super(x, y, SIZE, SIZE, Component.m_237119_());
        this.checked = initialChecked;
        this.onToggle = onToggle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Clicks do nothing while f_93623_ is false; otherwise checked flips before the callback
        // runs.
        if (!this.f_93623_) {
            return;
        }
        this.checked = !this.checked;
        this.onToggle.run();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // A checked box always uses the hover colour; an unchecked one uses it only while
        // m_274382_ is true and otherwise shows the field colour.
        int bg = checked ? CheatTrainerTheme.BUTTON_HOVER
                : (this.m_274382_() ? CheatTrainerTheme.BUTTON_HOVER : CheatTrainerTheme.FIELD_BG);
        graphics.m_280509_(this.m_252754_(), this.m_252907_(),
                this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, bg);
        graphics.m_280637_(this.m_252754_(), this.m_252907_(),
                this.f_93618_, this.f_93619_, CheatTrainerTheme.BORDER);

        if (checked) {
            int cx = this.m_252754_();
            int cy = this.m_252907_();
            // Pixel offsets forming a check mark
            int[][] dots = {
                    {2, 6},
                    {3, 7},
                    {4, 8},
                    {5, 7},
                    {6, 6},
                    {7, 5},
                    {8, 4},
                    {9, 3}
            };
            for (int[] d : dots) {
                graphics.m_280509_(cx + d[0], cy + d[1],
                        cx + d[0] + 2, cy + d[1] + 2, CheatTrainerTheme.TEXT_GOLD);
            }
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
