package dev.fenrerio.arrow.events.data;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Base of every event: its id, which also names its file, and whether it is enabled.
 */
public abstract class AbstractEventData implements EventData {

    /**
     * The two leading fields of each event codec, in the order the apply lambdas take them:
     * enabled, then id.
     */
    public static <T extends AbstractEventData> Products.P2<RecordCodecBuilder.Mu<T>, Boolean, String> baseCodec(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(
                Codec.BOOL.fieldOf("enabled").forGetter(AbstractEventData::isEnabled),
                Codec.STRING.fieldOf("id").forGetter(AbstractEventData::getId)
        );
    }

    boolean enabled;
    String id;

    public AbstractEventData(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public abstract MapCodec<? extends AbstractEventData> getCodec();
}
