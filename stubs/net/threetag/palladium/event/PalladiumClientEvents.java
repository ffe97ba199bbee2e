package net.threetag.palladium.event;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladiumcore.event.Event;

/** Stand-in for Palladium's client events. */
public final class PalladiumClientEvents {
    public static final Event<RegisterAnimations> REGISTER_ANIMATIONS = new Event<>();

    private PalladiumClientEvents() {}

    public interface RegisterAnimations {
        void register(BiConsumer<ResourceLocation, PalladiumAnimation> registry);
    }
}
