/*
 * Registers a spawn command that saves the player's current position in TPCache and teleports them
 * to coordinates read from the level's properties.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.utils.TPCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2168
import net.minecraft.class_2382
import net.minecraft.class_2874

object CommandSpawn {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("spawn") {
                executes(CommandSpawn::execute)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        val level = context.source.method_9225()
        val props = level.method_8401()
        // The world always comes from class_2874.field_13072, whatever world the caller is in, the
        // same choice CommandRTP makes.
        val world = context.source.method_9211().method_3847(class_2874.field_13072)
        val profile = player.method_7334()
        // Saving the position before the teleport lets the back command bring the player here
        // afterwards.
        TPCache.setLastLocation(profile, class_2382(player.method_23317(), player.method_23318(), player.method_23321()), player.field_6026.method_12484())
        EssentialsModKt.teleport(player, world, props.method_215().toDouble(), props.method_144().toDouble(), props.method_166().toDouble())
        return Command.SINGLE_SUCCESS
    }
}
