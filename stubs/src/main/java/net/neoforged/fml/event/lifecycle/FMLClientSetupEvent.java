// Stand-in for NeoForge's FMLClientSetupEvent: the client setup stage (not posted on a dedicated server).
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
