package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for Forge's loading context of the mod being constructed, with its mod event bus. */
public final class FMLJavaModLoadingContext {
    /**
     * One shared bus for every mod here; Forge gives each mod its own.
     */
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus() {};

    public static FMLJavaModLoadingContext get() { return CONTEXT; }

    public IEventBus getModEventBus() { return modEventBus; }
}
