/*
 * Checks that the trainer's key mappings, once rebound with the host's bind command, flip the same
 * state that the window's checkboxes show. Each press also runs one tick.
 */
package com.quateren;

import static com.quateren.HostRun.SWORD_AT_2_5;
import static com.quateren.HostRun.checked;
import static com.quateren.HostRun.run;
import static com.quateren.HostRun.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyMappingTest {

    @TempDir
    Path dir;

    @Test
    void boundDamageMultiplierKeyTurnsTheMultiplierOffAndOn() throws Exception {
        // The first bind names no mapping and is only reported. The first press of M turns the
        // multiplier off, so the first tooltip is just the name. The second press happens with the
        // window open and turns it back on, and the later shot shows the tick.
        String printed = run(this.dir, true, SWORD_AT_2_5,
                "bind key.cheattrainer.no_such_mapping M", "bind key.cheattrainer.toggle_damage_multiplier M",
                "press M", "tooltip", "press O", "shot off.png", "press M", "tooltip", "shot on.png");

        assertEquals(List.of("no key mapping named key.cheattrainer.no_such_mapping",
                "key.cheattrainer.toggle_damage_multiplier bound to M"), shown(printed, "[controls]"));
        assertEquals(List.of("Iron Sword", "Iron Sword", "Damage Multiplier: x2.50 (gold)"),
                shown(printed, "[tooltip]"));
        // 346, 77 is the corner of the damage output checkbox.
        assertFalse(checked(this.dir.resolve("off.png"), 346, 77));
        assertTrue(checked(this.dir.resolve("on.png"), 346, 77));
    }

    @Test
    void boundCheatKeysSendTheirTogglesAndTickTheirCheckboxes() throws Exception {
        // No spend runs here, so the gauges show what the toggles themselves leave after the ticks
        // that follow each press.
        String printed = run(this.dir, true, "hold Iron Sword",
                "bind key.cheattrainer.toggle_infinite_sdt 1", "bind key.cheattrainer.toggle_infinite_dt 2",
                "bind key.cheattrainer.toggle_concentration_lock 3",
                "press 1", "press 2", "press 3", "gauges", "press O", "shot w.png");

        assertEquals(List.of("SDT 300.0, locked: true", "DT on the skill container: stack 3, resource 100.0",
                "DT on the Yamato state: stack 1, resource 50.0", "Concentration 500.0, locked: true"),
                shown(printed, "[gauges]"));
        Path shot = this.dir.resolve("w.png");
        // These corners are 3 pixels up and left of the points DmcCheatsTest clicks for SDT, DT
        // and Concentration.
        assertTrue(checked(shot, 122, 190) && checked(shot, 247, 190) && checked(shot, 122, 218));
    }
}
