/*
 * Handles the "bal", "balance" and "money" aliases. With no argument it reports the caller's own
 * balance. A "player" argument reports the balance of the first profile it resolves to, and a
 * "top" literal hands off to CommandBalanceTop. Both reporting paths read the amount through
 * CurrencyTools.getBalance and send the configured success text to the calling player.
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
import net.minecraft.class_2191

object CommandBalance {
    fun register(dispatcher: CommandDispatcher<class_2168>) = dispatcher.createCommands {
        command("bal", "balance", "money") {
            executes(::execute)

            argument("player", class_2191.method_9329()) {
                executes(::executeTarget)
            }

            // Literal node with no further arguments; it runs CommandBalanceTop.execute with this
            // same context.
            argument("top") {
                executes(CommandBalanceTop::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        // The caller's own profile is taken from the source's player, so this path needs a player
        // as the source.
        val player = context.source.method_9207()
        val profile = player.method_7334()
        val balance = CurrencyTools.getBalance(profile)

        player.method_7353(ConfigText(EssentialsModKt.messageConfig.currency.balance.success, balance), false)

        return Command.SINGLE_SUCCESS
    }

    fun executeTarget(context: CommandContext<class_2168>): Int {
        val target = class_2191.method_9330(context, "player").first()
        val balance = CurrencyTools.getBalance(target)

        // The reply goes to the caller, not the target, using the same message as the own-balance
        // path with only the amount filled in.
        context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.currency.balance.success, balance), false)

        return Command.SINGLE_SUCCESS
    }
}
