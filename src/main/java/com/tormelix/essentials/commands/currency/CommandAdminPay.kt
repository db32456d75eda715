/*
 * Registers an "adminpay" command that credits a non-negative float amount to a player's stored
 * balance. The command tree is built through createCommands behind a requires check. execute then
 * reads the two parsed arguments and adds the amount to that user inside UserCache.modifyUser.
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

object CommandAdminPay {
    fun register(dispatcher: CommandDispatcher<class_2168>) = dispatcher.createCommands {
        command("adminpay") {
            requires {
                it.method_9259(4)
            }

            argument("player", class_2191.method_9329()) {
                // floatArg(0f) sets a lower bound of zero, so negative amounts fail to parse and
                // this command can only add.
                argument("amount", FloatArgumentType.floatArg(0f)) {
                    executes(::execute)
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        // Only the first profile resolved from the argument is credited; any further matches are
        // ignored.
        val profile = class_2191.method_9330(context, "player").first()
        val amount = FloatArgumentType.getFloat(context, "amount")

        UserCache.modifyUser(profile) {
            it.balance += amount
            it
        }

        return Command.SINGLE_SUCCESS
    }
}
