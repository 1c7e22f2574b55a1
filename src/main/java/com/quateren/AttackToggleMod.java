/*
 * Sets up the mod: it registers the config and defers network registration to the common-setup
 * event. CommonEvents is subscribed on every side, while ClientEvents and the key bindings are
 * registered only when running on the client distribution.
 */
package com.quateren;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(AttackToggleMod.MODID)
public class AttackToggleMod {

    public static final String MODID = "cheattrainer";

    public AttackToggleMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        Config.register();

        modBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(CommonEvents.class);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(ClientEvents.class);
            modBus.addListener(KeyBindings::register);
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        NetworkHandler.register();
    }
}
