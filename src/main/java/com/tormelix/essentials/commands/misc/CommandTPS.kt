/*
 * Registers a "tps" command that lists each tpsTrackers entry with its tps to two decimals,
 * followed by their average, and sends the result to the sender in the configured message.
 */
package com.tormelix.essentials.commands.misc

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.ext.precision
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168

object CommandTPS {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("tps") {
                executes(CommandTPS::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        var text = ""
        var total = 0.0
        val count = EssentialsModKt.tpsTrackers.size
        val width = EssentialsModKt.tpsTrackers.keys.map { it.length }.maxOrNull()!! + 1
        for ((id, tracker) in EssentialsModKt.tpsTrackers) {
            val tps = tracker.tps
            total += tps
            text += "$id: ${tps.precision(2)}\n"
        }
        // "Total" is the mean, not the sum: trackers at 20.0 and 18.0 give 38.0 / 2, shown as
        // 19.00.
        text += "-----\nTotal: ${(total / count).precision(2)}"
        // removeSurrounding strips " \n" only when the text both starts and ends with it.
        context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.misc.tps.success, text.removeSurrounding(" \n")), false)
        return Command.SINGLE_SUCCESS
    }
}
