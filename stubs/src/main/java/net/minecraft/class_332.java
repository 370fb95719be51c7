// Stand-in for Minecraft's GuiGraphics (client), with NeoForge's renderComponentTooltipFromElements: draws a tooltip's rows as console lines.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.io.PrintStream;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class class_332 {
    private final PrintStream screen;

    public class_332(PrintStream screen) {
        this.screen = screen;
    }

    /**
     * One row per element: a text's parts in order, with {#RRGGBB} where a colour starts and {} where it ends (as the host's tooltip
     * line shows them), or a tooltip component. A line break inside a row starts no new row: it shows as \n.
     */
    public void renderComponentTooltipFromElements(class_327 font, List<Either<class_5348, class_5632>> elements, int mouseX, int mouseY, class_1799 stack) {
        for (Either<class_5348, class_5632> element : elements) {
            StringBuilder row = new StringBuilder();
            class_5251[] last = {null};
            element.left().ifPresentOrElse(text -> text.visit((style, part) -> {
                if (!part.isEmpty() && !Objects.equals(style.method_10973(), last[0])) {
                    last[0] = style.method_10973();
                    row.append(last[0] == null ? "{}" : "{" + last[0] + "}");
                }
                row.append(part);
                return Optional.empty();
            }, class_2583.field_24360), () -> row.append(element.right().orElseThrow()));
            if (last[0] != null) row.append("{}");
            screen.println("  " + row.toString().replace("\n", "\\n"));
        }
    }
}
