// Stand-in for Minecraft 1.15's EntityArgumentType (class_2186), for one online player given by name (no selectors).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Keeps the ArgumentType default of no suggestions, where Minecraft offers online players' names.
 */
public class class_2186 implements ArgumentType<String> {
    protected class_2186(boolean singleTarget, boolean playersOnly) {
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_3222 player = context.getSource().method_9211().method_3760().byName(context.getArgument(name, String.class));
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }
}
