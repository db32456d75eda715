/*
 * Registers /home, /sethome and /delhome on a Brigadier dispatcher and answers them from
 * HomeCache, keyed by the player's profile from method_7334. /home set runs the same handler as
 * /sethome, and the name argument of /home and /delhome suggests the player's stored names. Going
 * to a home first records the current place in TPCache, then moves the player through
 * EssentialsModKt.teleport. Each failure sends the matching messageConfig.tp text and returns -1
 * instead of throwing.
 */
package com.tormelix.essentials.commands.tp

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.StoredHome
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.entities.createText
import com.tormelix.essentials.utils.HomeCache
import com.tormelix.essentials.utils.TPCache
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

object CommandHome {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.createCommands {
            command("home") {
                // The greedy string takes the rest of the line, spaces included. A first word that
                // is exactly list or set goes to the literal siblings instead, since Brigadier
                // tries only a literal that matches.
                argument("home", StringArgumentType.greedyString()) {
                    executes(CommandHome::execute)
                    suggests(CommandHome::suggestHomes)
                }
                argument("list") {
                    executes(CommandHome::executeList)
                }
                argument("set") {
                    argument("home", StringArgumentType.greedyString()) {
                        executes(CommandHome::executeSet)
                    }
                }
            }
            command("sethome") {
                argument("home", StringArgumentType.greedyString()) {
                    executes(CommandHome::executeSet)
                }
            }
            command("delhome") {
                argument("home", StringArgumentType.greedyString()) {
                    suggests(CommandHome::suggestHomes)
                    executes(CommandHome::executeDel)
                }
            }
        }
    }

    fun execute(context: CommandContext<class_2168>): Int {
        val homeName = StringArgumentType.getString(context, "home")
        val player = context.source.method_9207()
        val profile = player.method_7334()
        val home = HomeCache.getHome(profile, homeName)
        // An unknown name returns here, before TPCache is written, so the /back target stays as it
        // was.
        if (home == null) {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.home.failure, homeName), false)
            return -1
        }

        // Save current location to tp cache
        val location = class_2382(player.method_23317(), player.method_23318(), player.method_23321())
        // Recorded before the teleport so /back can return: JobsTest stands at 5 70 5 in the
        // nether, runs /home base, and /back lands at 5.0 70.0 5.0 there.
        TPCache.setLastLocation(profile, location, player.field_6026.method_12484())

        val world = context.source.method_9211().method_3847(class_2874.method_12490(home.dimension))
        // Home coordinates are whole numbers passed as doubles, so a home set at 0 64 0 reports a
        // teleport to 0.0 64.0 0.0.
        EssentialsModKt.teleport(player, world, home.location.method_10263().toDouble(), home.location.method_10264().toDouble(), home.location.method_10260().toDouble())
        return Command.SINGLE_SUCCESS
    }

    fun executeList(context: CommandContext<class_2168>): Int {
        val homes = HomeCache.getHomes(context.source.method_9207().method_7334())
        // Builds one message: the header, then a " - " line for each home whose name text runs
        // /home <name> when clicked. With no homes, only the header is sent.
        val text = createText {
            text("${EssentialsModKt.messageConfig.tp.listhome.success}\n")
            for ((homeName, _) in homes) {
                text(" - ")
                text(ConfigText(EssentialsModKt.messageConfig.tp.listhome.successAlt + "\n", homeName)) {
                    onClickCommand("/home $homeName")
                    color(class_124.field_1054)
                    onHoverText("/home $homeName")
                }
            }
        }
        context.source.method_9207().method_7353(text, false)
        return Command.SINGLE_SUCCESS
    }

    fun executeSet(context: CommandContext<class_2168>): Int {
        val homeName = StringArgumentType.getString(context, "home")
        val player = context.source.method_9207()
        val location = class_2382(player.method_5812().field_1352, player.method_5812().field_1351, player.method_5812().field_1350)

        // HomeCache refuses a new home at tp.homeLimit.
        if (HomeCache.newHome(StoredHome(player.method_7334(), homeName, location, player.field_6026.method_12484()))) {
            // newHome also accepts a name the player already has: RulesTest fills the limit with
            // a, b and c, is refused d, then re-sets a at 9 70 9, and /home a lands there.
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.sethome.success, homeName), false)
            return Command.SINGLE_SUCCESS
        } else {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.sethome.failure, homeName), false)
            return -1
        }
    }

    fun executeDel(context: CommandContext<class_2168>): Int {
        val homeName = StringArgumentType.getString(context, "home")
        val player = context.source.method_9207()

        if (HomeCache.delHome(player.method_7334(), homeName)) {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.delhome.success, homeName), false)
            return Command.SINGLE_SUCCESS
        } else {
            player.method_7353(ConfigText(EssentialsModKt.messageConfig.tp.delhome.failure, homeName), false)
            return -1
        }
    }

    fun suggestHomes(context: CommandContext<class_2168>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        val homes = HomeCache.getHomes(context.source.method_9207().method_7334())
        // The home names feed tab completion. With the literal siblings, RulesTest sees "a, b, c,
        // list, set" after /home and "a, b, c" after /delhome.
        return class_2172.method_9265(homes.keys, builder)
    }
}
