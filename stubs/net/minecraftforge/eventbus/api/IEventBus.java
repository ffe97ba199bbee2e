package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's event bus: the mod only hands it on. */
public interface IEventBus {
}
