package net.threetag.palladiumcore.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Palladium Core's event: listeners registered by mods, called by the host. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /** Calls every listener, in the order they were registered. */
    public void fire(Consumer<T> call) { listeners.forEach(call); }
}
