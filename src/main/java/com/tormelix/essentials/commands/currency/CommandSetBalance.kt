/*
 * Registers a command under three aliases that sets one player's balance to an exact amount.
 * Registration builds a tree from the command to the player argument, then the amount argument,
 * then execute, all behind a requires check. execute reads both arguments and writes the new
 * balance through UserCache.modifyUser.
 */
package com.tormelix.essentials.commands.currency

import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.UserCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2191

object CommandSetBalance {
    fun register(dispatcher: CommandDispatcher<class_2168>) = dispatcher.createCommands {
        command("setbalance", "setmoney", "setbal") {
            // Only sources for which method_9259(4) returns true can see or run this command.
            requires {
                it.method_9259(4)
            }
            argument("player", class_2191.method_9329()) {
                // floatArg(0f) sets a minimum of 0, so negative amounts fail at parse time and
                // execute never receives them.
                argument("amount", FloatArgumentType.floatArg(0f)) {
                    executes(::execute)
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>) : Int {
        // Only the first resolved profile is used, and any other profiles the argument matches are
        // ignored.
        val profile = class_2191.method_9330(context, "player").first()
        val amount = FloatArgumentType.getFloat(context, "amount")

        UserCache.modifyUser(profile) {
            // The Float is widened to Double, so 2.5f is stored as 2.5. The lambda returns the
            // same user object after changing it.
            it.balance = amount.toDouble()
            it
        }
        return Command.SINGLE_SUCCESS
    }
}
