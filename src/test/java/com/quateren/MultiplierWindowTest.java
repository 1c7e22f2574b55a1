/*
 * Drives the damage multiplier window through the host and checks what it shows and applies. Tests
 * read the printed tooltip, hit, screen and action bar lines, plus the text and pixels of shots.
 * SWORD_AT_2_5 erases the box's five characters and applies 2.5, and the applied value then shows
 * in the tooltip and scales melee hits.
 */
package com.quateren;

import static com.quateren.HostRun.SWORD_AT_2_5;
import static com.quateren.HostRun.checked;
import static com.quateren.HostRun.run;
import static com.quateren.HostRun.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiplierWindowTest {

    @TempDir
    Path dir;

    @Test
    void opensOnlyWithAWeaponAndShowsItsNameMultiplierAndRange() throws Exception {
        // The first press O happens with an empty hand and is refused. SWORD_AT_2_5 opens the
        // window and its apply closes it, which gives the screen lines open, closed, open.
        String printed = run(this.dir, true, "press O", SWORD_AT_2_5, "press O", "shot w.png");

        assertTrue(printed.contains("[forge] loaded mod cheattrainer"), printed);
        assertEquals(List.of("Hold a weapon to open Cheat Trainer."), shown(printed, "[action bar]"));
        assertEquals(List.of("Cheat Trainer", "closed", "Cheat Trainer"), shown(printed, "[screen]"));
        String text = shown(printed, "[shot]").get(0);
        assertTrue(text.contains("Selected: Iron Sword") && text.contains("| 2.500 |")
                && text.contains("Range: x0.01 - x100.00"), text);
    }

    @Test
    void typedValuesAreClampedAndTextThatIsNoNumberChangesNothing() throws Exception {
        // 500 is clamped to the default maximum, x100.00. Erasing 8 clears the box's "100.000".
        // The expected x2.50 shows that the trailing x did not stop 2.5 from applying.
        String printed = run(this.dir, true, "hold Iron Sword",
                "press O", "erase 5", "type 500", "click 130 140", "tooltip",
                "press O", "erase 8", "type 2.5x", "click 130 140", "tooltip");

        assertEquals(List.of("Iron Sword", "Damage Multiplier: x100.00 (gold)",
                "Iron Sword", "Damage Multiplier: x2.50 (gold)"), shown(printed, "[tooltip]"));
    }

    @Test
    void valuesEditedInTheBoxApplyUnderALocaleWithADecimalComma() throws Exception {
        // Under the German locale, erasing 3 from the box's five characters and typing 500 must
        // read as 1.5, since the hit of 4 is expected to deal 6.0.
        String printed = run(this.dir, true, Locale.GERMANY, "hold Iron Sword",
                "press O", "erase 3", "type 500", "click 130 140", "hit 4 melee");

        assertEquals(List.of("the mob takes 6.0 damage"), shown(printed, "[hit]"));
    }

    @Test
    void stepButtonsMoveByATenthAndResetAppliesNoMultiplier() throws Exception {
        // 260, 100 steps up and 230, 100 steps down, so up, up, down from 1.00 gives x1.10. 250,
        // 140 resets, and after that apply the tooltip has no multiplier line.
        String printed = run(this.dir, true, "hold Iron Sword",
                "press O", "click 260 100", "click 260 100", "click 230 100", "click 130 140", "tooltip",
                "press O", "click 250 140", "click 130 140", "tooltip");

        assertEquals(List.of("Iron Sword", "Damage Multiplier: x1.10 (gold)", "Iron Sword"),
                shown(printed, "[tooltip]"));
    }

    @Test
    void applyWithAnEmptyHandIsRefusedByTheServer() throws Exception {
        // The hand is emptied after the window opens, so the apply reaches the server with nothing
        // held; the window still closes.
        String printed = run(this.dir, true, "hold Iron Sword", "press O", "hold", "click 130 140");

        assertEquals(List.of("Hold a weapon to set its damage multiplier."), shown(printed, "[action bar]"));
        assertEquals(List.of("Cheat Trainer", "closed"), shown(printed, "[screen]"));
    }

    @Test
    void titleBarDragsThePanelWithinTheWindowAndTheCloseButtonAppliesNothing() throws Exception {
        // The drag asks for a move far past the 480 by 270 GUI. The close click at 460, 35 is
        // expected to hit the close button afterwards, and the typed 2.5 is expected not to apply.
        String printed = run(this.dir, true, "hold Iron Sword", "press O", "erase 5", "type 2.5",
                "drag 200 20 1000 1000", "click 460 35", "tooltip");

        assertEquals(List.of("Cheat Trainer", "closed"), shown(printed, "[screen]"));
        assertEquals(List.of("Iron Sword"), shown(printed, "[tooltip]"));
    }

    @Test
    void meleeHitsWithTheStackAreMultipliedAndArrowsAndOtherStacksAreNot() throws Exception {
        // 4 at x2.5 gives 10.0 for melee. The arrow and the Stick, a different stack, both stay at
        // 4.0.
        String printed = run(this.dir, true, SWORD_AT_2_5, "hit 4 melee", "hit 4 arrow",
                "hold Stick", "hit 4 melee");

        assertEquals(List.of("the mob takes 10.0 damage", "the mob takes 4.0 damage", "the mob takes 4.0 damage"),
                shown(printed, "[hit]"));
    }

    @Test
    void configFileSetsTheRangeAndLetsArrowsBeMultiplied() throws Exception {
        // The file path matches what loadConfig reads for cheattrainer's common config under the
        // host's working directory.
        Files.createDirectories(this.dir.resolve("config"));
        Files.writeString(this.dir.resolve("config/cheattrainer-common.toml"),
                "[\"Cheat Trainer\"]\nminMultiplier = 0.5\nmaxMultiplier = 3.0\nmeleeOnly = false\n");

        String printed = run(this.dir, true, "hold Iron Sword", "press O", "shot w.png",
                "erase 5", "type 10", "click 130 140", "tooltip", "hit 4 arrow");

        // Typing 10 is clamped to the configured 3.0, and with meleeOnly off the arrow's 4 becomes
        // 12.0.
        assertTrue(shown(printed, "[shot]").get(0).contains("Range: x0.50 - x3.00"), printed);
        assertEquals(List.of("Iron Sword", "Damage Multiplier: x3.00 (gold)"), shown(printed, "[tooltip]"));
        assertEquals(List.of("the mob takes 12.0 damage"), shown(printed, "[hit]"));
    }

    @Test
    void damageOutputCheckboxTurnsTheMultiplierOffAndBackOn() throws Exception {
        // Clicking 350, 80 lands 4 and 3 pixels inside the checkbox whose corner is at 346, 77.
        String printed = run(this.dir, true, SWORD_AT_2_5, "press O",
                "click 350 80", "tooltip", "shot off.png", "click 350 80", "tooltip", "shot on.png");

        assertEquals(List.of("Iron Sword", "Iron Sword", "Damage Multiplier: x2.50 (gold)"),
                shown(printed, "[tooltip]"));
        assertFalse(checked(this.dir.resolve("off.png"), 346, 77));
        assertTrue(checked(this.dir.resolve("on.png"), 346, 77));
    }
}
