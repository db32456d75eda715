/*
 * Registers a fly command that toggles flight permission for the sender or for a named player.
 * Both executors resolve a player and pass it to toggleFly. toggleFly checks whether the
 * ESSENTIALS_ABILITY_FLY source currently grants ALLOW_FLYING, flips that grant, and sends the
 * matching configured message. The on or off state is read from the ability source itself rather
 * than from a separate flag.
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

object CommandFly {
    fun register(dispatcher: CommandDispatcher<class_2168>) = dispatcher.createCommands {
        command("fly") {
            requires {
                it.method_9259(4)
            }
            // This executes sits at the command level, so plain "fly" acts on the source's own
            // player. The nested argument branch targets another player instead.
            executes(::execute)
            argument("player", NoSelectorPlayerEntityArgumentType.player()) {
                executes(::executeTarget)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>) : Int {
        val player = context.source.method_9207()
        toggleFly(player)
        return Command.SINGLE_SUCCESS
    }

    fun executeTarget(context: CommandContext<class_2168>) : Int {
        val player = class_2186.method_9315(context, "player")
        toggleFly(player)
        return Command.SINGLE_SUCCESS
    }

    /**
     * The successAlt message is sent when flight is removed, and the success message is sent when
     * it is granted.
     */
    fun toggleFly(player: class_3222) {
        if (EssentialsModKt.ESSENTIALS_ABILITY_FLY.grants(player, VanillaAbilities.ALLOW_FLYING)) {
            EssentialsModKt.ESSENTIALS_ABILITY_FLY.revokeFrom(player, VanillaAbilities.ALLOW_FLYING)
            // Disabling revokes FLYING as well as ALLOW_FLYING. Enabling grants only ALLOW_FLYING,
            // so the two branches are not symmetric.
            EssentialsModKt.ESSENTIALS_ABILITY_FLY.revokeFrom(player, VanillaAbilities.FLYING)
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.misc.fly.successAlt), false)
        } else {
            EssentialsModKt.ESSENTIALS_ABILITY_FLY.grantTo(player, VanillaAbilities.ALLOW_FLYING)
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.misc.fly.success), false)
        }
        // This call sits outside both branches, so it runs after every toggle, in either
        // direction.
        player.method_7355()
    }
}
