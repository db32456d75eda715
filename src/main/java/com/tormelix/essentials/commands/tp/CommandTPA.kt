/*
 * Keeps pending teleport requests in memory, keyed by target player. /tpa records who asked and
 * when, tells the asker, and sends the target a clickable /tpaccept line. /tpaccept takes the
 * target's request and refuses it when it is missing or older than config.tp.tpaTimeout seconds.
 * Otherwise it saves the asker's place in TPCache and teleports the asker to where the target
 * stands.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.NoSelectorPlayerEntityArgumentType
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.entities.createText
import com.tormelix.essentials.utils.TPCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_124
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2382
import net.minecraft.class_3222

object CommandTPA {
    /**
     * The newest request to each target: who asked, and when, in milliseconds.
     */
    private val requests = mutableMapOf<class_3222, Pair<class_3222, Long>>()

    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("tpa") {
                argument("player", NoSelectorPlayerEntityArgumentType.player()) {
                    executes(CommandTPA::execute)
                }
            }
            command("tpaccept") {
                executes(CommandTPA::executeAccept)
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        val target = class_2186.method_9315(context, "player")
        // A second /tpa to the same player overwrites the first asker's entry, while one player
        // may have requests waiting at several targets at once.
        requests[target] = Pair(player, System.currentTimeMillis())

        player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.tpa.success, target.method_7334().name), false)
        target.method_7353(createText {
            text(ConfigText(EssentialsModKt.messageConfig.tp.tpa.successAlt, player.method_7334().name)) {
                onClickCommand("/tpaccept")
                color(class_124.field_1054)
                onHoverText("/tpaccept")
            }
        }, false)
        return Command.SINGLE_SUCCESS
    }

    fun executeAccept(context: CommandContext<class_2168>): Int {
        val player = context.source.method_9207()
        // The request is removed before the age check, so an expired request is dropped too and a
        // second /tpaccept finds nothing.
        val request = requests.remove(player)
        // Seconds are compared against milliseconds. With tpaTimeout 1, RulesTest waits 1500 ms,
        // and 1500 >= 1000 refuses; an age exactly equal to the limit also counts as expired.
        if (request == null || System.currentTimeMillis() - request.second >= EssentialsModKt.config.tp.tpaTimeout * 1000L) {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.tpa.failure), false)
            return -1
        }

        val requester = request.first
        val location = class_2382(requester.method_23317(), requester.method_23318(), requester.method_23321())
        TPCache.setLastLocation(requester.method_7334(), location, requester.field_6026.method_12484())
        EssentialsModKt.teleport(requester, player.method_14220(), player.method_23317(), player.method_23318(), player.method_23321())
        return Command.SINGLE_SUCCESS
    }
}
