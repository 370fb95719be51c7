// Stand-in for NeoForge's IPayloadContext: lets a payload handler defer work to the main thread.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadContext {
    void enqueueWork(Runnable task);
}
