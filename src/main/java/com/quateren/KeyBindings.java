/*
 * Declares five key mappings in one shared category and hands each one to Forge's registration
 * event in register.
 */
package com.quateren;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Each mapping takes a translation key, the KEYSYM input type, a default key code and the shared
 * category key.
 */
public class KeyBindings {

    /** Opens the Cheat Trainer; bound to O by default. */
    public static final KeyMapping OPEN_KEY = new KeyMapping(
            "key.cheattrainer.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.categories.cheattrainer"
    );

    /** Unbound by default. */
    public static final KeyMapping INFINITE_DT_KEY = new KeyMapping(
            "key.cheattrainer.toggle_infinite_dt",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.cheattrainer"
    );

    /**
     * Unbound by default, using the same unbound key code as the other toggles.
     */
    public static final KeyMapping INFINITE_SDT_KEY = new KeyMapping(
            "key.cheattrainer.toggle_infinite_sdt",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.cheattrainer"
    );

    /** Unbound by default. */
    public static final KeyMapping CONCENTRATION_LOCK_KEY = new KeyMapping(
            "key.cheattrainer.toggle_concentration_lock",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.cheattrainer"
    );

    /** Unbound by default. */
    public static final KeyMapping DAMAGE_MULTIPLIER_KEY = new KeyMapping(
            "key.cheattrainer.toggle_damage_multiplier",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.cheattrainer"
    );

    /**
     * Called with Forge's RegisterKeyMappingsEvent. A mapping not passed here is not registered,
     * so a new KeyMapping needs both a field and a line below.
     */
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_KEY);
        event.register(INFINITE_DT_KEY);
        event.register(INFINITE_SDT_KEY);
        event.register(CONCENTRATION_LOCK_KEY);
        event.register(DAMAGE_MULTIPLIER_KEY);
    }
}
