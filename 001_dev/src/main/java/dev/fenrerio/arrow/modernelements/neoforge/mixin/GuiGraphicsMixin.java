/*
 * Rewrites the tooltip element list before GuiGraphics draws it. Any text component whose string
 * contains "\n" becomes several elements, one per line, keeping the style of each piece. Other
 * elements keep their position. Tooltip renderers do not break lines on "\n", so names with
 * embedded newlines would otherwise draw as one row.
 */
package dev.fenrerio.arrow.modernelements.neoforge.mixin;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {

    @ModifyVariable(
            method = "renderComponentTooltipFromElements(Lnet/minecraft/client/gui/Font;Ljava/util/List;IILnet/minecraft/world/item/ItemStack;)V",
            at = @At("HEAD"),
            argsOnly = true,
            remap = false
    )
    private List<Either<FormattedText, TooltipComponent>> modernelements$splitFluidElements(List<Either<FormattedText, TooltipComponent>> elements) {
        // A null or empty list has nothing to split and is returned as is.
        if (elements == null || elements.isEmpty()) return elements;

        List<Either<FormattedText, TooltipComponent>> newList = new ArrayList<>();
        // Tracks whether anything was split, so an unchanged tooltip keeps its original list.
        boolean foundNewline = false;

        for (Either<FormattedText, TooltipComponent> either : elements) {
            // Only Component values are split; plain FormattedText and TooltipComponent entries
            // are copied over unchanged.
            if (either.left().isPresent() && either.left().get() instanceof Component fullComponent) {
                // Check if this component contains a newline
                String rawText = fullComponent.getString();
                if (rawText.contains("\n")) {
                    foundNewline = true;
                    
                    // Traverse the component, preserving styles, and split on \n
                    MutableComponent currentLine = Component.empty();
                    
                    // visit walks each styled text piece in order, so a single line may gather
                    // pieces with different styles.
                    fullComponent.visit((style, partText) -> {
                        // With limit -1, "a\n" gives ["a", ""] and "a\n\nb" gives ["a", "", "b"].
                        // The empty middle entry then produces an empty line.
                        String[] lines = partText.split("\n", -1); // Keep trailing empty strings
                        
                        for (int i = 0; i < lines.length; i++) {
                            if (!lines[i].isEmpty()) {
                                currentLine.append(Component.literal(lines[i]).withStyle(style));
                            }
                            
                            // Every piece except the last one ends at a newline. For "H\nO" the
                            // pieces are "H" and "O": "H" is pushed as a line, then "O" is left in
                            // currentLine.
                            if (i < lines.length - 1) {
                                // It's a newline. Convert currentLine to standard either and push
                                newList.add(Either.left(currentLine.copy()));
                                
                                // currentLine is captured by the lambda and cannot be reassigned,
                                // so it is cleared in place. This is why a copy was pushed just
                                // before.
                                currentLine.getSiblings().clear();
                                currentLine.setStyle(fullComponent.getStyle()); // reset style for next line
                            }
                        }
                        
                        // An empty Optional tells visit to continue through the remaining pieces.
                        return Optional.empty();
                    }, fullComponent.getStyle());
                    
                    // Push any remaining leftover text
                    if (!currentLine.getString().isEmpty()) {
                        // The leftover is only pushed when it has text, so a trailing newline does
                        // not add an empty last line.
                        newList.add(Either.left(currentLine));
                    }
                } else {
                    newList.add(either);
                }
            } else {
                newList.add(either);
            }
        }

        // When nothing was split, the list passed in is returned, not the rebuilt copy.
        return foundNewline ? newList : elements;
    }
}
