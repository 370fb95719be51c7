// Stand-in for NeoForge's FMLCommonSetupEvent: the common setup stage; work enqueued here runs after it, on the main thread.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    /** The enqueued work, run by the loader once every mod's listener has returned. */
    public final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }
}
