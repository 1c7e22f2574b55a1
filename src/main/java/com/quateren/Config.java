/*
 * Builds a Forge config spec with one "Cheat Trainer" section: the bounds of the damage multiplier
 * and a melee-only switch. register adds it as a common config. The static block runs before SPEC
 * is initialised, so build() sees every value defined in it.
 */
package com.quateren;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue MIN_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MAX_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue MELEE_ONLY;

    static {
        BUILDER.push("Cheat Trainer");

        // Both bounds may only be set between 0.01 and 100. SetMultiplierPacket clamps requested
        // values into the configured [min, max].
        MIN_MULTIPLIER = BUILDER
                .comment("Lowest damage multiplier selectable in the slider/box.")
                .defineInRange("minMultiplier", 0.01, 0.01, 100.0);

        MAX_MULTIPLIER = BUILDER
                .comment("Highest damage multiplier selectable in the slider/box.")
                .defineInRange("maxMultiplier", 100.0, 0.01, 100.0);

        MELEE_ONLY = BUILDER
                .comment("If true, only direct melee hits are affected (projectiles / indirect damage are ignored).")
                .define("meleeOnly", true);

        BUILDER.pop();
    }

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC);
    }
}
