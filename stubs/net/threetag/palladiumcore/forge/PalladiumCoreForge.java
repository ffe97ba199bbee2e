package net.threetag.palladiumcore.forge;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for Palladium Core's Forge entry: keeps each mod's event bus by mod id. */
public final class PalladiumCoreForge {
    public static final Map<String, IEventBus> MOD_EVENT_BUSES = new HashMap<>();

    private PalladiumCoreForge() {}

    public static void registerModEventBus(String modId, IEventBus bus) { MOD_EVENT_BUSES.put(modId, bus); }
}
