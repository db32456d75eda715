package com.tormelix.essentials.commands.currency

import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.UserCache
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

            val gameProfileArgument = class_2191.method_9329()
            argument("player", gameProfileArgument) {
                // A lower bound of 0 rejects negative amounts, so this command only adds to a
                // balance.
                val amountArgument = FloatArgumentType.floatArg(0f)
                argument("amount", amountArgument) {
                    executes(::execute)
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        // Only the first resolved profile is credited; an empty result makes first() throw.
        val profile = class_2191.method_9330(context, "player").first()
        val amount = FloatArgumentType.getFloat(context, "amount")

        UserCache.modifyUser(profile) {
            it.balance += amount
            // The lambda hands the edited user back as its result.
            it
        }

        return 1
    }
}
