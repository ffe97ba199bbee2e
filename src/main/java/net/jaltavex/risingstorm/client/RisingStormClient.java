/*
 * Client setup: init subscribes to Palladium's animation-registration event and adds one
 * chest-spin animation under the mod id's "roll" key.
 */
package net.jaltavex.risingstorm.client;

import net.jaltavex.risingstorm.RisingStormForge;
import net.jaltavex.risingstorm.client.animation.WreckingboltChestSpinAnimation;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.event.PalladiumClientEvents;

public final class RisingStormClient {
    private RisingStormClient() {}

    public static void init() {
        PalladiumClientEvents.REGISTER_ANIMATIONS.register(registry -> {
            // 220 is passed to the animation's constructor as its priority.
            registry.accept(new ResourceLocation(RisingStormForge.MOD_ID, "roll"), new WreckingboltChestSpinAnimation(220));
        });
    }
}
