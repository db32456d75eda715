/*
 * Registers a "god" command that toggles invulnerability for the sender, or for a named player,
 * through the Pal ability source ESSENTIALS_ABILITY_GOD. Both executors pass the player to
 * toggleGod. toggleGod checks whether this source currently grants INVULNERABLE, flips that grant,
 * sends the matching configured message and then calls method_7355 on the player.
 */
package com.tormelix.essentials.commands.misc

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.NoSelectorPlayerEntityArgumentType
import com.tormelix.essentials.entities.createCommands
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import io.github.ladysnake.pal.VanillaAbilities
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_3222

object CommandGod {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("god") {
                // The whole tree, including the player argument branch, is offered only to sources
                // for which method_9259(4) returns true.
                requires { it.method_9259(4) }
                executes(CommandGod::execute)
                argument("player", NoSelectorPlayerEntityArgumentType.player()) {
                    executes(CommandGod::executeTarget)
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        // The sender is taken through method_9207, so this branch needs a player-backed source.
        val player = context.source.method_9207()
        toggleGod(player)
        return Command.SINGLE_SUCCESS
    }
    fun executeTarget(context: CommandContext<class_2168>): Int {
        val player = class_2186.method_9315(context, "player")
        toggleGod(player)
        return Command.SINGLE_SUCCESS
    }

    fun toggleGod(player: class_3222) {
        // Only this source's own grant is read and changed, and grants from other sources stay in
        // place.
        if (EssentialsModKt.ESSENTIALS_ABILITY_GOD.grants(player, VanillaAbilities.INVULNERABLE)) {
            EssentialsModKt.ESSENTIALS_ABILITY_GOD.revokeFrom(player, VanillaAbilities.INVULNERABLE)
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.misc.god.successAlt), false)
        } else {
            EssentialsModKt.ESSENTIALS_ABILITY_GOD.grantTo(player, VanillaAbilities.INVULNERABLE)
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.misc.god.success), false)
        }
        player.method_7355()
    }
}
