// Stand-in for Minecraft's CustomPacketPayload: a mod's network message, with its Type (class_9154).
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPacketPayload.Type: the payload's id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
