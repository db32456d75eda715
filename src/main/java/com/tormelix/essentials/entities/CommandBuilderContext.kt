package com.tormelix.essentials.entities

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.class_2168

/**
 * Builds command trees; inside a block, executes, requires and suggests apply to the node of that block.
 */
class CommandBuilderContext(
    private val dispatcher: CommandDispatcher<class_2168>,
    private val node: ArgumentBuilder<class_2168, *>? = null
) {
    // Each name gets its own literal, built from the same block, so aliases share one tree.
    fun command(vararg names: String, callback: CommandBuilderContext.() -> Unit) {
        for (name in names) {
            val literal = LiteralArgumentBuilder.literal<class_2168>(name)
            CommandBuilderContext(dispatcher, literal).callback()
            dispatcher.register(literal)
        }
    }

    fun <T> argument(name: String, type: ArgumentType<T>, callback: CommandBuilderContext.() -> Unit) =
        child(RequiredArgumentBuilder.argument(name, type), callback)

    fun argument(literal: String, callback: CommandBuilderContext.() -> Unit) =
        child(LiteralArgumentBuilder.literal(literal), callback)

    // The child's block runs first, since then() builds the child as it is at that moment.
    private fun child(builder: ArgumentBuilder<class_2168, *>, callback: CommandBuilderContext.() -> Unit) {
        CommandBuilderContext(dispatcher, builder).callback()
        node!!.then(builder)
    }

    fun executes(command: (CommandContext<class_2168>) -> Int) {
        node!!.executes(command)
    }

    fun requires(requirement: (class_2168) -> Boolean) {
        node!!.requires(requirement)
    }

    fun suggests(provider: (CommandContext<class_2168>, SuggestionsBuilder) -> CompletableFuture<Suggestions>) {
        (node as RequiredArgumentBuilder<class_2168, *>).suggests(provider)
    }
}
