package com.quateren;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.dmc.invincible_dmc.skill.weapon_innate.vergil.SinDevilTriggerManager;
import com.quateren.host.HostExample;

/** Runs the host example with the mod in a JVM of its own, so that each run starts the mod afresh. */
final class HostRun {

    /** Holds an Iron Sword and applies x2.5 to it through the window. */
    static final String SWORD_AT_2_5 = "hold Iron Sword\npress O\nerase 5\ntype 2.5\nclick 130 140";

    private HostRun() {
    }

    /** Feeds the commands to the host, started in dir with or without the DevilMineCraft and Epic Fight
     *  stand-ins, and returns what it printed. */
    static String run(Path dir, boolean withDmc, String... commands) throws Exception {
        return run(dir, withDmc, Locale.getDefault(), commands);
    }

    /** As above, with the host's default locale set to the locale. */
    static String run(Path dir, boolean withDmc, Locale locale, String... commands) throws Exception {
        String dmc = Path.of(SinDevilTriggerManager.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .toString();
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> withDmc || !Path.of(entry).toAbsolutePath().toString().equals(dmc))
                .collect(Collectors.joining(File.pathSeparator));
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.language=" + locale.getLanguage(), "-Duser.country=" + locale.getCountry(),
                "-cp", classPath, HostExample.class.getName())
                .directory(dir.toFile())
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        host.getOutputStream().write(String.join("\n", commands).getBytes(UTF_8));
        host.getOutputStream().close();
        String printed = new String(host.getInputStream().readAllBytes(), UTF_8);
        host.waitFor();
        return printed;
    }

    /** The printed lines that start with the prefix, without it. */
    static List<String> shown(String printed, String prefix) {
        return printed.lines().filter(line -> line.startsWith(prefix))
                .map(line -> line.substring(prefix.length()).trim()).toList();
    }

    /** Whether the shot shows the check mark in the checkbox whose corner is at x, y of the GUI. */
    static boolean checked(Path shot, int x, int y) throws Exception {
        int rgb = ImageIO.read(shot.toFile()).getRGB(2 * (x + 2) + 1, 2 * (y + 6) + 1);
        return (rgb & 0xFFFFFF) == (CheatTrainerTheme.TEXT_GOLD & 0xFFFFFF);
    }
}
