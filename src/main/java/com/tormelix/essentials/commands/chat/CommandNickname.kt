/*
 * Registers nickname, with the alias nick. With no argument, clearNick clears the name. With a
 * string argument, execute sets a name within the configured length and also records it through
 * ChatTools. Both paths set method_5665 and method_5880, then pass a new class_2703 built with
 * field_12374 to method_14581 so the change is sent out.
 */
package com.tormelix.essentials.commands.chat

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.ChatTools
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2585
import net.minecraft.class_2703

object CommandNickname {
    /**
     * The limit is read once, when the object is initialized, so a later change to the config
     * value is not seen here.
     */
    private val maxsize = EssentialsModKt.config.chat.maxNickSize
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("nickname", "nick") {
                executes(::clearNick)
                // greedyString takes the rest of the input, so a nickname may contain spaces.
                argument("nickname", StringArgumentType.greedyString()) {

                    executes(::execute)
                }
            }
        }
    }
    private fun clearNick(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        // Reset the name, then resend the player list entry to everyone
        player.method_5665(class_2585(""))
        player.method_5880(false)
        context.source.method_9211().method_3760().method_14581(class_2703(class_2703.class_2704.field_12374, player))
        return Command.SINGLE_SUCCESS
    }
    private fun execute(context: CommandContext<class_2168>): Int {
        val requestedNickname = StringArgumentType.getString(context, "nickname")
        // A name of exactly maxsize characters passes. A longer one returns -1 without changing
        // anything or sending feedback.
        if (requestedNickname.length > maxsize) {
            return -1
        }
        ChatTools.setNick(context.source.method_9207().method_7334(), requestedNickname)
        context.source.method_9207().method_5665(class_2585(requestedNickname))
        context.source.method_9207().method_5880(true)
        context.source.method_9211().method_3760().method_14581(class_2703(class_2703.class_2704.field_12374, context.source.method_9207()))
        return Command.SINGLE_SUCCESS
    }
}
