/*
 * Adds a "baltop" command through createCommands. Its handler gets the list from
 * CurrencyTools.getBalanceTop, formats each name/balance pair with the successAlt template, joins
 * the lines with newlines and sends the block to the calling player inside the success template.
 * Nothing can run until register has been given the dispatcher.
 */
package com.tormelix.essentials.commands.currency

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.CurrencyTools
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168

object CommandBalanceTop {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("baltop") {
                executes { execute(it) }
            }
        }
    }

    /**
     * Each pair's first element supplies the name and its second the balance. An empty list yields
     * an empty string, and the success message is still sent. Reaching the end always returns
     * SINGLE_SUCCESS.
     */
    fun execute(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        val server = context.source.method_9211()

        val top = CurrencyTools.getBalanceTop(server)
        // One line per entry, formatted with the configured name/balance template
        val topStr = top.joinToString("\n") { EssentialsModKt.messageConfig.currency.baltop.successAlt!!.format(it.first.name, it.second) }

        player.method_7353(ConfigText(EssentialsModKt.messageConfig.currency.baltop.success, topStr), false)
        return Command.SINGLE_SUCCESS
    }
}
