/*
 * Holds the shared ARGB colours for the panel and widgets; every value has alpha 0xFF, so all of
 * them are fully opaque, and the class can't be instantiated.
 */
package com.quateren;

public final class CheatTrainerTheme {

    public static final int PANEL_BG        = 0xFF141414;
    public static final int BORDER          = 0xFF35D6D6;
    public static final int TITLE_BAR_BG    = 0xFF1B1B1B;
    public static final int DIVIDER         = 0xFFB33A3A;
    public static final int TEXT_GOLD       = 0xFFE8C468;
    public static final int TEXT_WHITE      = 0xFFE6E6E6;
    public static final int TEXT_GRAY       = 0xFFA0A0A0;
    public static final int TEXT_DISABLED   = 0xFF666666;

    public static final int BUTTON_BG       = 0xFF1F3A3A;
    public static final int BUTTON_HOVER    = 0xFF2A5050;
    public static final int BUTTON_DISABLED = 0xFF1A1A1A;
    public static final int FIELD_BG        = 0xFF0F0F0F;

    private CheatTrainerTheme() {}
}
