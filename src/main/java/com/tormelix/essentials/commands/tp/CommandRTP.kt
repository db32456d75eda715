/*
 * Registers an rtp command that picks a random x and z around the player, scans upward for a
 * height, saves the player's current spot in TPCache and then teleports them there.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.TPCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2338
import net.minecraft.class_2382
import net.minecraft.class_2874

object CommandRTP {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("rtp") {
                executes(CommandRTP::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val distance = EssentialsModKt.config.tp.rtpDistance
        val player = context.source.method_9207()
        val world = context.source.method_9211().method_3847(class_2874.field_13072)
        // Each offset is a Gaussian draw scaled by rtpDistance, plus 1. For example, a distance of
        // 1000 and a draw of 0.5 give the player's x plus 501.
        val newX = distance * player.method_6051().nextGaussian() + 1 + player.method_23317()
        val newZ = distance * player.method_6051().nextGaussian() + 1 + player.method_23321()
        var newY = 0.0
        var y = world.method_8615()

        // scan upwards from sea level for the first air block
        while (!world.method_22347(class_2338(newX, (y++).toDouble(), newZ)) && newY + world.method_8615() < world.method_8322()) {
            newY++
        }

        // y - 2 is the block just below the one found. If method_22351 holds there, the command
        // calls itself again, which draws fresh random offsets.
        if (world.method_22351(class_2338(newX, (y - 2).toDouble(), newZ))) {
            // try again
            return execute(context)
        }

        val profile = player.method_7334()
        // The position is saved before the teleport, so the back command can return here.
        TPCache.setLastLocation(profile, class_2382(player.method_23317(), player.method_23318(), player.method_23321()), player.field_6026.method_12484())
        EssentialsModKt.teleport(player, world, newX, y.toDouble(), newZ)
        return Command.SINGLE_SUCCESS
    }
}
