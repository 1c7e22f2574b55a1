/*
 * Checks the three gauge cheats end to end. Each test starts the host with the mod, toggles a
 * cheat from the trainer window or a bound key, drains the gauges with spend and reads the printed
 * gauges lines. Each gauges call prints four lines (SDT, container DT, Yamato DT, Concentration),
 * so index 4 is the second call's SDT and index 5 its container DT.
 */
package com.quateren;

import static com.quateren.HostRun.run;
import static com.quateren.HostRun.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DmcCheatsTest {

    private static final String OPEN = "hold Iron Sword\npress O";
    /**
     * Each click lands 3 pixels inside the checkbox whose corner KeyMappingTest checks, e.g. 125,
     * 193 for the corner at 122, 190.
     */
    private static final String SDT_BOX = "click 125 193";
    private static final String DT_BOX = "click 250 193";
    private static final String CONCENTRATION_BOX = "click 125 221";

    @TempDir
    Path dir;

    @Test
    void infiniteSdtLocksAndFillsTheGaugeUntilTurnedOff() throws Exception {
        // No tick runs between spend and gauges, so the 300.0 holds right after the drain.
        String printed = run(this.dir, true, OPEN, SDT_BOX, "spend", "gauges", SDT_BOX, "spend", "gauges");

        List<String> gauges = shown(printed, "[gauges]");
        assertEquals("SDT 300.0, locked: true", gauges.get(0));
        assertEquals("SDT 0.0, locked: false", gauges.get(4));
    }

    @Test
    void infiniteDtRefillsTheSkillContainerEveryTickWhileTheWindowIsOpen() throws Exception {
        // Index 1 is the container DT just after the drain, still 0; index 5 comes after one tick
        // and shows 3 and 100.0.
        String printed = run(this.dir, true, OPEN, DT_BOX, "spend", "gauges", "tick 1", "gauges");

        List<String> gauges = shown(printed, "[gauges]");
        assertEquals("DT on the skill container: stack 0, resource 0.0", gauges.get(1));
        assertEquals("DT on the skill container: stack 3, resource 100.0", gauges.get(5));
    }

    @Test
    void infiniteDtWithoutAWeaponSkillKeepsTheYamatoStateAtItsHighestValues() throws Exception {
        // With an empty hand the window can't be opened, so the cheat is toggled through a key
        // bound to 2; that press also runs one tick.
        String printed = run(this.dir, true, "bind key.cheattrainer.toggle_infinite_dt 2", "hold", "press 2",
                "spend", "gauges", "tick 1", "gauges");

        List<String> gauges = shown(printed, "[gauges]");
        assertEquals("DT on the Yamato state: stack 0, resource 0.0", gauges.get(2));
        // The expected 1 and 50.0 equal the initial field values of YamatoPlayerState.
        assertEquals("DT on the Yamato state: stack 1, resource 50.0", gauges.get(6));
    }

    @Test
    void concentrationLockHoldsConcentrationFullUntilTurnedOff() throws Exception {
        String printed = run(this.dir, true, OPEN, CONCENTRATION_BOX, "spend", "gauges",
                CONCENTRATION_BOX, "spend", "gauges");

        List<String> gauges = shown(printed, "[gauges]");
        assertEquals("Concentration 500.0, locked: true", gauges.get(3));
        assertEquals("Concentration 0.0, locked: false", gauges.get(7));
    }

    @Test
    void logoutClearsTheCheatsAndUnlocksBothGauges() throws Exception {
        // Logout comes before spend, and a tick follows, so the expected zeros show that no cheat
        // refilled or locked any gauge.
        String printed = run(this.dir, true, OPEN, SDT_BOX, DT_BOX, CONCENTRATION_BOX,
                "logout", "spend", "tick 1", "gauges");

        assertEquals(List.of("SDT 0.0, locked: false", "DT on the skill container: stack 0, resource 0.0",
                "DT on the Yamato state: stack 0, resource 0.0", "Concentration 0.0, locked: false"),
                shown(printed, "[gauges]"));
    }

    @Test
    void withoutTheTwoModsTogglesAnswerThatTheHooksWereNotFound() throws Exception {
        // The host prints any command's exception under [host], so expecting just one [host] line
        // also shows that none of the clicks threw. SDT and DT share one chat message;
        // Concentration has its own.
        String printed = run(this.dir, false, OPEN, SDT_BOX, DT_BOX, CONCENTRATION_BOX, "gauges");

        String sdtDt = "Cheat Trainer: DevilMineCraft's SDT/DT hooks weren't found (is the mod installed / did it update?).";
        assertEquals(List.of(sdtDt, sdtDt, "Cheat Trainer: DevilMineCraft's Concentration hooks weren't found"
                + " (is the mod installed / did it update?)."), shown(printed, "[chat]"));
        assertEquals(List.of("DevilMineCraft and Epic Fight are not installed"), shown(printed, "[host]"));
    }
}
