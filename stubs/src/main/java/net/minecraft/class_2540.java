// Stand-in for Minecraft's FriendlyByteBuf: the game's view of a netty buffer; stream codecs read and write it.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf source) {
        super(source);
    }
}
