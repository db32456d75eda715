/*
 * Registers a clearchat command that takes no arguments. Its handler sends the same one-space text
 * component 100 times through the source's method_9207() result, then reports a single success.
 */
package com.tormelix.essentials.commands.chat

import com.tormelix.essentials.entities.createCommands
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2585

object CommandClear {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("clearchat") {
                executes(::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        // Push earlier messages out of view with blank lines
        val count = 100
        // The range 1..count is inclusive, so exactly count (100) lines are sent.
        for (index in 1..count) {
            context.source.method_9207().method_7353(class_2585(" "), false)
        }
        return Command.SINGLE_SUCCESS
    }
}
