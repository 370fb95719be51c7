// Stand-in for the game's own commands: say, give, reload and stop.
package standin.host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public final class GameCommands {
    private GameCommands() {}

    public static void register(CommandDispatcher<class_2168> dispatcher, class_2170.class_5364 selection, class_7157 context) {
        dispatcher.register(class_2170.method_9247("say").requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                        .executes(ctx -> {
                            // Only prints to the server's output, whereas the game's say
                            // broadcasts the message to every player as chat.
                            ctx.getSource().method_9211().print("[" + ctx.getSource().method_9214() + "] " + StringArgumentType.getString(ctx, "message"));
                            return 1;
                        })));
        // The target is one exact player name and the item a plain id, unlike the game's entity
        // selectors and item arguments.
        dispatcher.register(class_2170.method_9247("give").requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("player", StringArgumentType.word())
                        .then(class_2170.method_9244("item", StringArgumentType.word())
                                .executes(ctx -> give(ctx, 1))
                                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                        .executes(ctx -> give(ctx, IntegerArgumentType.getInteger(ctx, "count")))))));
        DataPacks.register(dispatcher);
        dispatcher.register(class_2170.method_9247("stop").requires(source -> source.method_9259(4))
                .executes(ctx -> {
                    ctx.getSource().method_45068(class_2561.method_43470("Stopping the server"));
                    ctx.getSource().method_9211().method_3747(false);
                    return 1;
                }));
    }

    /** Puts the stack in the player's main hand. */
    private static int give(CommandContext<class_2168> ctx, int count) throws CommandSyntaxException {
        String name = StringArgumentType.getString(ctx, "player");
        class_3222 player = ctx.getSource().method_9211().method_3760().method_14566(name);
        if (player == null) throw new CommandSyntaxException("No player was found: " + name);
        String id = StringArgumentType.getString(ctx, "item");
        class_2960 location = class_2960.method_12829(id);
        class_1792 item = location == null ? null : class_7923.field_41178.method_17966(location).orElse(null);
        if (item == null) throw new CommandSyntaxException("Unknown item '" + id + "'");
        // Replaces whatever is in the main hand, whereas the game adds the stack to the inventory
        // and drops what does not fit.
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
        ctx.getSource().method_45068(class_2561.method_43470("Gave " + count + " [" + location + "] to " + player.method_7334().getName()
                + "; main hand: " + player.method_5998(class_1268.field_5808)));
        return 1;
    }
}
