/*
 * Registers a back command that reads the last location TPCache holds for the caller's profile and
 * teleports the player there through EssentialsModKt.teleport.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.TPCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2874

object CommandBack {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("back") {
                executes(CommandBack::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        val profile = player.method_7334()
        // last.first gives the x, y and z coordinates, and last.second goes to
        // class_2874.method_12490 to choose the target world.
        val last = TPCache.getLastLocation(profile)
        val world = context.source.method_9211().method_3847(class_2874.method_12490(last.second))
        // Nothing new is saved to TPCache here, so running back again returns to the same stored
        // spot.
        EssentialsModKt.teleport(player, world, last.first.method_10263().toDouble(), last.first.method_10264().toDouble(), last.first.method_10260().toDouble())
        return Command.SINGLE_SUCCESS
    }
}
