/*
 * Draws a draggable in-game panel where the player edits a damage multiplier for the held item and
 * flips four cheat toggles. The value lives in currentValue, which always stays within the
 * configured min and max. The text box, the minus and plus steps and the reset button all write
 * it, but only Apply sends it to the server as a SetMultiplierPacket, records it in ClientEvents
 * and closes the screen. The checkboxes call straight into ClientEvents toggles and are re-read
 * from ClientEvents on every render. Widgets are created at placeholder positions and placed by
 * layoutWidgets, which runs again whenever a drag moves the panel.
 */
package com.quateren;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class AttackMultiplierScreen extends Screen {

    private static final int PANEL_WIDTH = 260;
    private static final int PANEL_HEIGHT = 245;
    private static final int TITLE_BAR_HEIGHT = 24;
    private static final int PADDING = 12;
    /**
     * Amount the minus and plus buttons move the value. step rounds the sum to three decimals so
     * repeated additions of 0.1 don't build up binary drift; for example 1.000 + 0.1 stays 1.1
     * rather than 1.1000000000000001.
     */
    private static final double STEP = 0.1D;

    /**
     * Bounds are read from Config once, in the constructor, so a config change doesn't reach a
     * screen that is already open.
     */
    private final double min;
    private final double max;

    private final String weaponName;
    private double currentValue;

    /**
     * Top-left corner of the panel in screen coordinates. It starts centered, moves when the panel
     * is dragged, and every widget position is derived from it.
     */
    private int panelX;
    private int panelY;

    /**
     * True from a left press on the title bar until that button is released. The offsets hold
     * where inside the panel the cursor grabbed it, so the panel keeps that grip point under the
     * cursor instead of jumping.
     */
    private boolean dragging;
    private double dragOffsetX;
    private double dragOffsetY;

    private EditBox valueBox;
    private FlatButton closeButton;
    private FlatButton minusButton;
    private FlatButton plusButton;
    private FlatButton applyButton;
    private FlatButton resetButton;
    private CheckboxButton infiniteSdtCheckbox;
    private CheckboxButton infiniteDtCheckbox;
    private CheckboxButton concentrationLockCheckbox;
    private CheckboxButton damageMultiplierCheckbox;

    /**
     * Set while setBoxTextSilently writes into the box, so onBoxChanged skips text the screen
     * produced itself.
     */
    private boolean suppressBoxResponder = false;

    public AttackMultiplierScreen(double initialValue, String weaponName) {
        super(Component.m_237113_("Cheat Trainer"));
        this.min = Config.MIN_MULTIPLIER.get();
        this.max = Config.MAX_MULTIPLIER.get();
        // Clamps the incoming value; for example, with min 0.1 and max 10 an initial 25 opens as
        // 10.000.
        this.currentValue = Mth.m_14008_(initialValue, min, max);
        this.weaponName = weaponName;
    }

    @Override
    protected void m_7856_() {
        this.panelX = (this.f_96543_ - PANEL_WIDTH) / 2;
        this.panelY = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // Widgets are created at 0,0 and positioned at the end by layoutWidgets, so their
        // placement lives in one method that dragging also uses.
        this.closeButton = new FlatButton(0, 0, 18, 18,
                Component.m_237113_("X"), this::m_7379_);
        this.m_142416_(closeButton);

        int boxWidth = 100;
        int contentWidth = PANEL_WIDTH - PADDING * 2;
        this.valueBox = new EditBox(this.f_96547_, 0, 0, boxWidth, 20,
                Component.m_237113_("Multiplier"));
        this.valueBox.m_94182_(false);
        this.valueBox.m_94202_(CheatTrainerTheme.TEXT_WHITE);
        this.valueBox.m_94199_(8);
        this.valueBox.m_94144_(format(currentValue));
        // The listener is attached after the initial text is set, so that first write doesn't go
        // through onBoxChanged.
        this.valueBox.m_94151_(this::onBoxChanged);
        this.m_142416_(valueBox);

        this.minusButton = new FlatButton(0, 0, 24, 20, Component.m_237113_("-"),
                () -> step(-STEP));
        this.m_142416_(minusButton);

        this.plusButton = new FlatButton(0, 0, 24, 20, Component.m_237113_("+"),
                () -> step(STEP));
        this.m_142416_(plusButton);

        int buttonRowWidth = (contentWidth - 6) / 2;
        this.applyButton = new FlatButton(0, 0, buttonRowWidth, 20,
                Component.m_237113_("Apply"), this::apply);
        this.m_142416_(applyButton);

        this.resetButton = new FlatButton(0, 0,
                buttonRowWidth, 20,
                Component.m_237113_("Reset (x1.000)"),
                () -> {
                    // Reset only changes the local value and the box and sends nothing; Apply is
                    // still needed to push DEFAULT to the server.
                    this.currentValue = ToggleData.DEFAULT;
                    this.setBoxTextSilently(format(currentValue));
                });
        this.m_142416_(resetButton);

        this.infiniteSdtCheckbox = new CheckboxButton(0, 0,
                ClientEvents.isInfiniteSdtLocallyEnabled(),
                ClientEvents::toggleInfiniteSdt);
        this.m_142416_(infiniteSdtCheckbox);

        this.infiniteDtCheckbox = new CheckboxButton(0, 0,
                ClientEvents.isInfiniteDtLocallyEnabled(),
                ClientEvents::toggleInfiniteDt);
        this.m_142416_(infiniteDtCheckbox);

        this.concentrationLockCheckbox = new CheckboxButton(0, 0,
                ClientEvents.isConcentrationLockLocallyEnabled(),
                ClientEvents::toggleConcentrationLock);
        this.m_142416_(concentrationLockCheckbox);

        this.damageMultiplierCheckbox = new CheckboxButton(0, 0,
                ClientEvents.isDamageMultiplierLocallyEnabled(),
                () -> {
                    // Reads the ClientEvents flag rather than the checkbox's own state and passes
                    // the pending currentValue, so enabling sends that value to the server at
                    // once, without Apply.
                    boolean newEnabled = !ClientEvents.isDamageMultiplierLocallyEnabled();
                    ClientEvents.setDamageMultiplierEnabled(newEnabled, currentValue);
                });
        this.m_142416_(damageMultiplierCheckbox);

        layoutWidgets();
        this.m_264313_(valueBox);
    }

    /**
     * Places every widget relative to panelX and panelY. It must run after all widgets exist and
     * again whenever the panel moves. Rows go top to bottom: the damage checkbox beside the
     * heading, the value box with minus and plus, Apply and Reset, then the checkbox rows. For
     * example, panelY 100 gives fieldY 186, buttonsY 220 and the first checkbox row at 274.
     */
    private void layoutWidgets() {
        this.closeButton.m_252865_(panelX + PANEL_WIDTH - 18 - 6);
        this.closeButton.m_253211_(panelY + 6);

        int contentLeft = panelX + PADDING;
        int contentRight = panelX + PANEL_WIDTH - PADDING;
        int contentWidth = contentRight - contentLeft;
        // With PANEL_WIDTH 260 and PADDING 12, contentWidth is 236 and each half-row widget is
        // (236 - 6) / 2 = 115 wide. Reset starts 10 pixels after Apply ends.
        int buttonRowWidth = (contentWidth - 6) / 2;

        int contentTop = panelY + TITLE_BAR_HEIGHT + PADDING;
        int headingY = contentTop + 30;
        int fieldY = panelY + TITLE_BAR_HEIGHT + 62;

        this.damageMultiplierCheckbox.m_252865_(contentRight - CheckboxButton.SIZE);
        // Centers the 12-pixel checkbox on the font line of the heading, which render draws at
        // contentY + 30, the same row as headingY.
        this.damageMultiplierCheckbox.m_253211_(headingY
                - (CheckboxButton.SIZE - this.f_96547_.f_92714_) / 2);

        this.valueBox.m_252865_(contentLeft);
        this.valueBox.m_253211_(fieldY);

        // 100 matches the value box width given at construction, so changing one means changing
        // the other.
        int adjustButtonsX = contentLeft + 100 + 6;
        this.minusButton.m_252865_(adjustButtonsX);
        this.minusButton.m_253211_(fieldY);
        this.plusButton.m_252865_(adjustButtonsX + 24 + 6);
        this.plusButton.m_253211_(fieldY);

        int buttonsY = fieldY + 34;
        this.applyButton.m_252865_(contentLeft);
        this.applyButton.m_253211_(buttonsY);
        this.resetButton.m_252865_(contentLeft + buttonRowWidth + 10);
        this.resetButton.m_253211_(buttonsY);

        final int checkboxRowHeight = 20;
        // (20 - 12) / 2 = 4 pixels, which centers each checkbox in a 20-pixel row.
        int checkboxVerticalCentering = (checkboxRowHeight - CheckboxButton.SIZE) / 2;
        int infiniteSdtY = buttonsY + 54;
        this.infiniteSdtCheckbox.m_252865_(contentLeft);
        this.infiniteSdtCheckbox.m_253211_(infiniteSdtY + checkboxVerticalCentering);
        this.infiniteDtCheckbox.m_252865_(contentLeft + buttonRowWidth + 10);
        this.infiniteDtCheckbox.m_253211_(infiniteSdtY + checkboxVerticalCentering);

        int concentrationY = infiniteSdtY + checkboxRowHeight + 8;
        this.concentrationLockCheckbox.m_252865_(contentLeft);
        this.concentrationLockCheckbox.m_253211_(concentrationY + checkboxVerticalCentering);
    }

    /**
     * Runs on every edit. Text that doesn't parse, such as an empty box or a lone "-", leaves
     * currentValue unchanged. Parsed numbers are clamped without rewriting the box, so the box can
     * show 50 while currentValue holds max.
     */
    private void onBoxChanged(String text) {
        if (suppressBoxResponder) {
            return;
        }
        try {
            double parsed = Double.parseDouble(text);
            this.currentValue = Mth.m_14008_(parsed, min, max);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Steps from currentValue, not from the box text, then rounds to thousandths, clamps and
     * rewrites the box. For example, 0.95 + 0.1 is 1.0499999999999998, which times 1000 rounds to
     * 1050 and gives 1.050. At max, a plus step stays at max.
     */
    private void step(double delta) {
        double rounded = Math.round((currentValue + delta) * 1000D) / 1000D;
        this.currentValue = Mth.m_14008_(rounded, min, max);
        setBoxTextSilently(format(currentValue));
    }

    /**
     * The caller has already set currentValue; the flag only keeps the box's listener from parsing
     * this write.
     */
    private void setBoxTextSilently(String text) {
        suppressBoxResponder = true;
        valueBox.m_94144_(text);
        suppressBoxResponder = false;
    }

    /**
     * Locale.ROOT forces a dot as the decimal separator, which Double.parseDouble in onBoxChanged
     * needs. For example, 1.5 becomes "1.500".
     */
    private static String format(double v) {
        return String.format(Locale.ROOT, "%.3f", v);
    }

    /**
     * Sends the clamped value, then records it in ClientEvents. That call also sets the local
     * damage-multiplier flag to whether the value differs from DEFAULT.
     */
    private void apply() {
        NetworkHandler.INSTANCE.sendToServer(new SetMultiplierPacket(currentValue));
        ClientEvents.setLastMultiplierValue(currentValue);
        this.m_7379_();
    }

    @Override
    public void m_7379_() {
        // Closes by setting the client's current screen to null, skipped when no client instance
        // is attached.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * The bounds are inclusive and span the full panel width, so the close button's area counts as
     * title bar; the caller excludes it.
     */
    private boolean isInTitleBar(double mouseX, double mouseY) {
        return mouseX >= panelX && mouseX <= panelX + PANEL_WIDTH
                && mouseY >= panelY && mouseY <= panelY + TITLE_BAR_HEIGHT;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A left click on the title bar, away from the close button, starts a drag and is
        // consumed. Any other click goes to the widgets through the superclass.
        if (button == 0 && isInTitleBar(mouseX, mouseY)
                && !closeButton.m_5953_(mouseX, mouseY)) {
            this.dragging = true;
            this.dragOffsetX = mouseX - panelX;
            this.dragOffsetY = mouseY - panelY;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging) {
            // Keeps the panel fully on screen by clamping X to 0..width-260 and Y to
            // 0..height-245. Math.max stops the upper bound going negative on small screens. The
            // widgets are then moved to follow the panel.
            this.panelX = (int) Mth.m_14008_(mouseX - dragOffsetX, 0.0D,
                    Math.max(0, this.f_96543_ - PANEL_WIDTH));
            this.panelY = (int) Mth.m_14008_(mouseY - dragOffsetY, 0.0D,
                    Math.max(0, this.f_96544_ - PANEL_HEIGHT));
            layoutWidgets();
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Only a left-button release ends a drag; other releases pass through.
        if (dragging && button == 0) {
            this.dragging = false;
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // Re-reads the ClientEvents flags every frame, so key toggles and Apply show up in the
        // checkboxes while the screen is open.
        this.infiniteSdtCheckbox.setChecked(ClientEvents.isInfiniteSdtLocallyEnabled());
        this.infiniteDtCheckbox.setChecked(ClientEvents.isInfiniteDtLocallyEnabled());
        this.concentrationLockCheckbox.setChecked(ClientEvents.isConcentrationLockLocallyEnabled());
        this.damageMultiplierCheckbox.setChecked(ClientEvents.isDamageMultiplierLocallyEnabled());
        // Fills a rectangle 2 pixels larger first and paints the panel over it, leaving a 2-pixel
        // border; later fills cover earlier ones, so this order matters.
        graphics.m_280509_(panelX - 2, panelY - 2,
                panelX + PANEL_WIDTH + 2, panelY + PANEL_HEIGHT + 2,
                CheatTrainerTheme.BORDER);
        graphics.m_280509_(panelX, panelY,
                panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT,
                CheatTrainerTheme.PANEL_BG);
        graphics.m_280509_(panelX, panelY,
                panelX + PANEL_WIDTH, panelY + TITLE_BAR_HEIGHT,
                CheatTrainerTheme.TITLE_BAR_BG);
        graphics.m_280509_(panelX, panelY + TITLE_BAR_HEIGHT,
                panelX + PANEL_WIDTH, panelY + TITLE_BAR_HEIGHT + 2,
                CheatTrainerTheme.DIVIDER);

        graphics.m_280653_(this.f_96547_, Component.m_237113_("Cheat Trainer"),
                panelX + PANEL_WIDTH / 2, panelY + 8, CheatTrainerTheme.TEXT_GOLD);

        int contentLeft = panelX + PADDING;
        int contentY = panelY + TITLE_BAR_HEIGHT + PADDING;

        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Selected: " + weaponName),
                contentLeft, contentY, CheatTrainerTheme.TEXT_WHITE, false);
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Scales damage dealt while this weapon is held."),
                contentLeft, contentY + 12, CheatTrainerTheme.TEXT_GRAY, false);

        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Damage Output"),
                contentLeft, contentY + 30, CheatTrainerTheme.TEXT_GOLD, false);

        // The field background is drawn here, and super.m_88315_ draws the box itself later on top
        // of it.
        graphics.m_280509_(valueBox.m_252754_() - 2, valueBox.m_252907_() - 2,
                valueBox.m_252754_() + valueBox.m_5711_() + 2,
                valueBox.m_252907_() + valueBox.m_93694_() + 2,
                CheatTrainerTheme.FIELD_BG);
        graphics.m_280637_(valueBox.m_252754_() - 2, valueBox.m_252907_() - 2,
                valueBox.m_5711_() + 4, valueBox.m_93694_() + 4,
                CheatTrainerTheme.BORDER);

        // The label sits 8 pixels under the Apply row and shows two decimals, unlike the three
        // that format uses.
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_(String.format("Range: x%.2f - x%.2f", min, max)),
                contentLeft, applyButton.m_252907_() + applyButton.m_93694_() + 8,
                CheatTrainerTheme.TEXT_GRAY, false);

        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Cheat Codes"),
                contentLeft, infiniteSdtCheckbox.m_252907_() - 14,
                CheatTrainerTheme.TEXT_GOLD, false);
        // Vertically centers the label text against the checkbox
        int labelTextY = (CheckboxButton.SIZE - this.f_96547_.f_92714_) / 2;
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Infinite SDT"),
                infiniteSdtCheckbox.m_252754_() + CheckboxButton.SIZE + 6,
                infiniteSdtCheckbox.m_252907_() + labelTextY, CheatTrainerTheme.TEXT_WHITE, false);
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Infinite DT"),
                infiniteDtCheckbox.m_252754_() + CheckboxButton.SIZE + 6,
                infiniteDtCheckbox.m_252907_() + labelTextY, CheatTrainerTheme.TEXT_WHITE, false);
        graphics.m_280614_(this.f_96547_,
                Component.m_237113_("Concentration Lock"),
                concentrationLockCheckbox.m_252754_() + CheckboxButton.SIZE + 6,
                concentrationLockCheckbox.m_252907_() + labelTextY,
                CheatTrainerTheme.TEXT_WHITE, false);

        // Widgets are drawn last so they sit over the panel, labels and field background.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
