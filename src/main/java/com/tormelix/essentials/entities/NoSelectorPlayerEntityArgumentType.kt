/*
 * Builds a brigadier argument type on class_2186. Only its completion step is replaced, and it
 * depends on the runtime type of the command source.
 */
package com.tormelix.essentials.entities

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.class_2172
import net.minecraft.class_2186

/**
 * Entity argument type whose suggestions come only from the command source's
 * name list, without selector suggestions.
 */
class NoSelectorPlayerEntityArgumentType : class_2186(true, true) {
    override fun <S : Any> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>? {
        val source = context.source
        return if (source is class_2172) {
            // method_9262's list and the builder are handed to method_9265, which yields the
            // future.
            class_2172.method_9265(source.method_9262(), builder)
        } else {
            // A source of any other type gets an already completed empty result.
            Suggestions.empty()
        }
    }

    companion object {
        /**
         * Returns a new instance on each call.
         */
        fun player(): NoSelectorPlayerEntityArgumentType {
            return NoSelectorPlayerEntityArgumentType()
        }
    }
}
