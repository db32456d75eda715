// Stand-in for Minecraft 1.15's GameProfileArgumentType (class_2191): a player name, looked up in the user cache.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class class_2191 implements ArgumentType<String> {
    public static class_2191 method_9329() {
        return new class_2191();
    }

    public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        GameProfile profile = context.getSource().method_9211().method_3793().findByName(context.getArgument(name, String.class));
        if (profile == null) {
            throw new CommandSyntaxException("Unknown player");
        }
        return List.of(profile);
    }

    /**
     * Reads a bare name only; Minecraft's version also accepts entity selectors.
     */
    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return context.getSource() instanceof class_2172 source ? class_2172.method_9265(source.method_9262(), builder) : Suggestions.empty();
    }
}
