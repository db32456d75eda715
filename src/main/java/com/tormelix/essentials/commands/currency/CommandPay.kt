/*
 * Adds "pay <player> <amount>" and moves currency between UserCache records. The amount is rounded
 * to two decimals and checked against the sender's balance. The sender is then debited and saved,
 * and the recipient is credited through modifyUser. Both sides get configured messages, though the
 * recipient's is sent only if a lookup by their id finds an entity.
 */
package com.tormelix.essentials.commands.currency

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.UserCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.context.CommandContext
import kotlin.math.roundToInt
import net.minecraft.class_2168
import net.minecraft.class_2191

object CommandPay {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("pay") {
                argument("player", class_2191.method_9329()) {
                    // The 0 minimum makes Brigadier reject negative amounts at parse time, while
                    // zero is still accepted.
                    argument("amount", FloatArgumentType.floatArg(0f)) {
                        executes { execute(it) }
                    }
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val from = context.source.method_9207().method_7334()
        // Only the first resolved profile is paid, and any others are ignored.
        val to = class_2191.method_9330(context, "player").first()
        // Round to two decimal places
        val amount = (FloatArgumentType.getFloat(context, "amount") * 100).roundToInt() / 100.0

        val userFrom = UserCache.getUser(from)

        // A balance equal to the amount passes. The -1 return leaves both records untouched.
        if (userFrom.balance < amount) {
            context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.currency.pay.failure, userFrom.balance), false)
            return -1
        }

        // The debit is stored before the credit is applied.
        userFrom.balance -= amount
        UserCache.updateUser(userFrom)
        // The lambda mutates the recipient's record and returns that same object.
        UserCache.modifyUser(to) {
            it.balance += amount
            it
        }
        context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.currency.pay.success, to.name, amount), false)

        // When this lookup returns null, the safe call skips the recipient notice, but the
        // transfer has already happened.
        val targetEntity = context.source.method_9211().method_3760().method_14602(to.id)
        targetEntity?.method_7353(ConfigText(EssentialsModKt.messageConfig.currency.pay.successAlt, from.name, amount), false)

        return Command.SINGLE_SUCCESS
    }
}
