// Stand-in for Minecraft's FormattedText: styled text that can be walked part by part.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    /** Walks the parts in order, each with its style laid over the given one; stops at the first part that gives a result. */
    <T> Optional<T> visit(StyledContentConsumer<T> consumer, class_2583 style);

    /** FormattedText.StyledContentConsumer (no intermediary name known here; NeoForge's sources use it as a lambda). */
    @FunctionalInterface
    interface StyledContentConsumer<T> {
        Optional<T> accept(class_2583 style, String text);
    }
}
