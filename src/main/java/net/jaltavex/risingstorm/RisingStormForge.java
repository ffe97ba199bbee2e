/*
 * Mod entry point: the constructor hands the mod event bus to Palladium core under the mod id,
 * then runs client setup only on a client.
 */
package net.jaltavex.risingstorm;

import net.jaltavex.risingstorm.client.RisingStormClient;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;
import net.threetag.palladiumcore.util.Platform;

@Mod(RisingStormForge.MOD_ID)
@Mod.EventBusSubscriber(modid = RisingStormForge.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class RisingStormForge {
   public static final String MOD_ID = "rising_storm";

   public RisingStormForge() {
       PalladiumCoreForge.registerModEventBus(MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());

       // Guarded so client setup, which loads client-only animation classes, never runs on a
       // dedicated server.
       if (Platform.isClient()) {
           RisingStormClient.init();
       }
   }
}
