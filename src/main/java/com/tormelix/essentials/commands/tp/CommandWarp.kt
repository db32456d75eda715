/*
 * Handles the warp, setwarp and delwarp commands, each backed by the named locations held in
 * WarpCache. Warping looks up a stored warp, saves the player's current position and dimension in
 * TPCache, then teleports them. Listing turns WarpCache.cache into clickable lines, while set and
 * delete add or remove entries. Every handler sends the player a ConfigText from messageConfig and
 * returns Command.SINGLE_SUCCESS or -1. register must be given the dispatcher before any handler
 * can run.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.StoredWarp
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.entities.createText
import com.tormelix.essentials.utils.TPCache
import com.tormelix.essentials.utils.WarpCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.class_124
import net.minecraft.class_2168
import net.minecraft.class_2172
import net.minecraft.class_2382
import net.minecraft.class_2874

/**
 * Holds no state of its own; all warp data is read from or written to WarpCache, and the
 * pre-teleport position goes to TPCache.
 */
object CommandWarp {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("warp") {
                // greedyString takes the rest of the input, so a warp name may contain spaces:
                // "/warp spawn hub" looks up "spawn hub".
                argument("warp", StringArgumentType.greedyString()) {
                    executes(CommandWarp::execute)
                    suggests(CommandWarp::suggestWarps)
                }
                argument("list") {
                    executes(CommandWarp::executeList)
                }
                argument("set") {
                    // This branch has the same method_9259(4) requirement as setwarp and delwarp,
                    // so executeSet can be reached through both "/warp set" and "/setwarp".
                    requires { it.method_9259(4) }
                    argument("warp", StringArgumentType.greedyString()) {
                        executes(CommandWarp::executeSet)
                    }
                }
            }
            command("setwarp") {
                requires { it.method_9259(4) }
                argument("warp", StringArgumentType.greedyString()) {
                    executes(CommandWarp::executeSet)
                }
            }

            command("delwarp") {
                requires { it.method_9259(4) }
                argument("warp", StringArgumentType.greedyString()) {
                    suggests(CommandWarp::suggestWarps)
                    executes(CommandWarp::executeDel)
                }
            }
        }
    }

    /**
     * An unknown name sends the failure message and returns -1 before anything is written to
     * TPCache, so a failed warp leaves the saved last location unchanged.
     */
    fun execute(context: CommandContext<class_2168>): Int {
        val warpName = StringArgumentType.getString(context, "warp")
        val warp = WarpCache.getWarp(warpName)
        if (warp == null) {
            context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.tp.warp.failure, warpName), false)
            return -1
        }

        // Save current location to tp cache
        val player = context.source.method_9207()
        val profile = player.method_7334()
        // The location is captured before the teleport, so TPCache receives the position the
        // player is leaving, not the warp target.
        val location = class_2382(player.method_23317(), player.method_23318(), player.method_23321())
        val dimension = player.field_6026
        TPCache.setLastLocation(profile, location, dimension.method_12484())

        // Load warp
        val world = context.source.method_9211().method_3847(class_2874.method_12490(warp.dimension))
        // Stored warp coordinates are integers and are widened to doubles for the teleport call.
        EssentialsModKt.teleport(player, world, warp.location.method_10263().toDouble(), warp.location.method_10264().toDouble(), warp.location.method_10260().toDouble())

        return Command.SINGLE_SUCCESS
    }

    fun executeList(context: CommandContext<class_2168>): Int {
        val warps = WarpCache.cache
        val text = createText {
            text("${EssentialsModKt.messageConfig.tp.listwarp.success}\n")

            // Lines follow the iteration order of WarpCache.cache; each name gets its own line
            // because "\n" is appended to successAlt.
            for ((warpName, _) in warps) {
                text(" - ")
                text(
                    ConfigText(EssentialsModKt.messageConfig.tp.listwarp.successAlt + "\n", warpName)
                ) {
                    // Clicking an entry runs "/warp name", which goes back through execute with
                    // that name.
                    onClickCommand("/warp $warpName")
                    color(class_124.field_1054)
                    onHoverText("/warp $warpName")
                }
            }
        }
        context.source.method_9207().method_7353(text, false)
        return Command.SINGLE_SUCCESS
    }

    fun executeSet(context: CommandContext<class_2168>): Int {
        val warp = StringArgumentType.getString(context, "warp")

        // Store the player's current position as the warp location
        val player = context.source.method_9207()
        val location = class_2382(player.method_5812().field_1352, player.method_5812().field_1351, player.method_5812().field_1350)
        val dimension = player.field_6026

        // The boolean from addWarp alone decides whether the success or failure message is sent.
        if (WarpCache.addWarp(StoredWarp(warp, location, dimension.method_12484()))) {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.setwarp.success, warp), false)
            return Command.SINGLE_SUCCESS
        } else {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.setwarp.failure, warp), false)
            return -1
        }
    }

    fun executeDel(context: CommandContext<class_2168>): Int {
        val warpName = StringArgumentType.getString(context, "warp")

        // The reply and return value follow only the result of removeWarp.
        if (WarpCache.removeWarp(warpName)) {
            context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.tp.delwarp.success, warpName), false)
            return Command.SINGLE_SUCCESS
        } else {
            context.source.method_9207().method_7353(ConfigText(EssentialsModKt.messageConfig.tp.delwarp.failure, warpName), false)
            return -1
        }
    }

    fun suggestWarps(context: CommandContext<class_2168>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        val warps = WarpCache.cache
        // Suggestions come from the current keys of WarpCache.cache, so warps added or removed
        // since registration show up straight away.
        return class_2172.method_9265(warps.keys, builder)
    }
}
