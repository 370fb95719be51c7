// Stand-in for Minecraft's Component: a chat text made of its own content and its siblings.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    /** The text of this component alone, without its siblings. */
    String contents();

    class_2583 method_10866();

    List<class_2561> method_10855();

    /** The whole text, siblings included. */
    default String method_10851() {
        StringBuilder text = new StringBuilder(contents());
        method_10855().forEach(sibling -> text.append(sibling.method_10851()));
        return text.toString();
    }

    /** A mutable copy: same text and style, its own list of the same siblings. */
    class_5250 copy();

    /** This component's own text, then its siblings', with its style laid over the given one. */
    @Override
    default <T> Optional<T> visit(class_5348.StyledContentConsumer<T> consumer, class_2583 style) {
        class_2583 own = method_10866().method_10973() == null ? style : method_10866();
        Optional<T> result = consumer.accept(own, contents());
        for (class_2561 sibling : method_10855()) {
            if (result.isPresent()) break;
            result = sibling.visit(consumer, own);
        }
        return result;
    }
}
