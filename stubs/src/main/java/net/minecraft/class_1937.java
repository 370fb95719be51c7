// Stand-in for Minecraft's Level: a world, on the client or on the server.
package net.minecraft;

public abstract class class_1937 {
    /** isClientSide. */
    public final boolean field_9236;

    protected class_1937(boolean clientSide) {
        this.field_9236 = clientSide;
    }
}
