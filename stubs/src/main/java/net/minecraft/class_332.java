// Stand-in for Minecraft's GuiGraphics (client), with NeoForge's renderComponentTooltipFromElements: draws a tooltip's rows as console lines.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.io.PrintStream;
import java.util.List;
import java.util.Optional;

public class class_332 {
    private final PrintStream screen;

    public class_332(PrintStream screen) {
        this.screen = screen;
    }

    /** One row per element: a text's parts in order, or a tooltip component; a line break inside a row is no new row (shown as \n). */
    public void renderComponentTooltipFromElements(class_327 font, List<Either<class_5348, class_5632>> elements, int mouseX, int mouseY, class_1799 stack) {
        for (Either<class_5348, class_5632> element : elements) {
            StringBuilder row = new StringBuilder();
            element.left().ifPresentOrElse(text -> text.visit((style, part) -> {
                row.append(part);
                return Optional.empty();
            }, class_2583.field_24360), () -> row.append(element.right().orElseThrow()));
            screen.println(row.toString().replace("\n", "\\n"));
        }
    }
}
