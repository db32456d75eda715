/*
 * Registers the pv/vault command tree and implements its handlers for opening, listing, creating
 * and deleting named vaults. Each handler reads its arguments from the brigadier context and
 * resolves a profile, either from the calling player or from a player argument. It then asks
 * VaultCache or VaultContainer for the data and replies to the caller in chat with
 * messageConfig.vaults strings. List entries carry click commands that feed back into this same
 * tree. The admin branch and listing another player's vaults sit behind a requires predicate; the
 * branches for the caller's own vaults do not.
 */
package com.tormelix.essentials.commands.vaults

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.entities.ConfigText
import com.tormelix.essentials.entities.createCommands
import com.tormelix.essentials.entities.createText
import com.tormelix.essentials.ext.openVault
import com.tormelix.essentials.mc.VaultContainer
import com.tormelix.essentials.utils.VaultCache
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.io.FileNotFoundException
import java.util.concurrent.CompletableFuture
import net.minecraft.class_124
import net.minecraft.class_2168
import net.minecraft.class_2172
import net.minecraft.class_2191

object CommandVault {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        createCommands(dispatcher) {
            command("pv", "vault") {
                // greedyString consumes the rest of the input, so vault names may contain spaces;
                // the add and delete name arguments behave the same way.
                argument("vault", StringArgumentType.greedyString()) {
                    suggests(::suggestVaults)
                    executes(::execute)
                }
                argument("admin") {
                    argument("player", class_2191.method_9329()) {
                        // A brigadier requirement: this player node and everything under it are
                        // offered and run only for sources that pass method_9259(4).
                        requires { it.method_9259(4) }
                        argument("vault", StringArgumentType.greedyString()) {
                            suggests(::suggestVaultsTarget)
                            executes(::executeTarget)
                        }
                    }
                }
                argument("list") {
                    executes(::getVaultsSelf)
                    argument("player", class_2191.method_9329()) {
                        requires { it.method_9259(4) }
                        executes(::getVaultsOthers)
                    }
                }
                argument("add") {
                    argument("name", StringArgumentType.greedyString()) {
                        executes(::executeAdd)
                    }
                }
                argument("delete") {
                    argument("name", StringArgumentType.greedyString()) {
                        suggests(::suggestVaults)
                        executes(::executeDelete)
                    }
                }
            }
        }
    }

    /**
     * Opens one of the caller's own vaults by name, using the caller's profile id as the owner
     * key.
     */
    fun execute(context: CommandContext<class_2168>): Int {
        val self = context.source.method_9207()
        val profile = self.method_7334()
        val vaultName = StringArgumentType.getString(context, "vault")
        try {
            // Construction is what throws FileNotFoundException for an unknown name, so openVault
            // is reached only when the container was built.
            val vaultContainer = VaultContainer(EssentialsModKt.getSyncId(self), self.field_7514, profile.id, vaultName)
            self.openVault(vaultContainer)
        } catch (ignored: FileNotFoundException) {
            // The vault does not exist yet; offer a clickable command that creates it
            context.source.method_9207().method_7353(createText {
                text(ConfigText(EssentialsModKt.messageConfig.vaults.open.failure + "\n", false)) {
                    // The click command repeats the name verbatim; since add's argument is greedy,
                    // a name such as "ore chest" round-trips intact.
                    onClickCommand("/pv add $vaultName")
                    color(class_124.field_1054)
                    onHoverText("/pv add $vaultName")
                }
            }, false)
        }
        // Returned on both paths, so a missing vault is signalled only through the chat message,
        // not the command result.
        return Command.SINGLE_SUCCESS
    }

    fun executeTarget(context: CommandContext<class_2168>): Int {
        val self = context.source.method_9207()
        // Takes the first resolved profile; any further matches from the argument are ignored.
        val profile = class_2191.method_9330(context, "player").first()
        val vaultName = StringArgumentType.getString(context, "vault")
        // Sync id and field_7514 come from the caller while the owner id comes from the target, so
        // the caller views the target player's vault.
        val vaultContainer = VaultContainer(EssentialsModKt.getSyncId(self), self.field_7514, profile.id, vaultName)
        self.openVault(vaultContainer)
        return Command.SINGLE_SUCCESS
    }

    fun executeAdd(context: CommandContext<class_2168>): Int {
        val self = context.source.method_9207()
        val profile = self.method_7334()
        val vaultName = StringArgumentType.getString(context, "name")
        // addVault's boolean only selects which configured message is sent; both messages get
        // vaultName as their argument and the command still returns SINGLE_SUCCESS.
        if (VaultCache.addVault(profile, vaultName)) {
            context.source.method_9207().method_7353(
                ConfigText(
                    EssentialsModKt.messageConfig.vaults.create.success, vaultName
                ), false
            )
        } else {
            context.source.method_9207().method_7353(
                ConfigText(
                    EssentialsModKt.messageConfig.vaults.create.failure, vaultName
                ), false
            )
        }
        return Command.SINGLE_SUCCESS
    }

    fun executeDelete(context: CommandContext<class_2168>): Int {
        val self = context.source.method_9207()
        val profile = self.method_7334()
        val vaultName = StringArgumentType.getString(context, "name")
        // Same pattern as executeAdd, driven by delVault's result and the delete success or
        // failure text.
        if (VaultCache.delVault(profile, vaultName)) {
            context.source.method_9207().method_7353(
                ConfigText(
                    EssentialsModKt.messageConfig.vaults.delete.success, vaultName
                ), false
            )
        } else {
            context.source.method_9207().method_7353(
                ConfigText(
                    EssentialsModKt.messageConfig.vaults.delete.failure, vaultName
                ), false
            )
        }
        return Command.SINGLE_SUCCESS
    }

    fun getVaultsSelf(context: CommandContext<class_2168>): Int {
        val self = context.source.method_9207()
        val profile = self.method_7334()
        val vaults = VaultCache.getVaults(profile)
        // Output is the header line followed by one clickable line per vault; with no vaults only
        // the header is sent. For vaults ["main", "ores"] the second entry runs "/pv ores" when
        // clicked.
        val text = createText {
            text(EssentialsModKt.messageConfig.vaults.list.success + "\n")
            for (vault in vaults) {
                text(" - ")
                text(ConfigText(EssentialsModKt.messageConfig.vaults.list.successAlt + "\n", vault)) {
                    onClickCommand("/pv $vault")
                    color(class_124.field_1054)
                    onHoverText("/pv $vault")
                }
            }
        }
        context.source.method_9207().method_7353(text, false)
        return Command.SINGLE_SUCCESS
    }

    fun getVaultsOthers(context: CommandContext<class_2168>): Int {
        val profile = class_2191.method_9330(context, "player").first()
        val vaults = VaultCache.getVaults(profile)
        val text = createText {
            text(EssentialsModKt.messageConfig.vaults.list.success + "\n")
            for (vault in vaults) {
                text(" - ")
                text(ConfigText(EssentialsModKt.messageConfig.vaults.list.successAlt + "\n", vault)) {
                    // Clicking routes through the admin branch, e.g. "/pv admin Steve main", so it
                    // needs the same requirement as this listing to succeed.
                    onClickCommand("/pv admin ${profile.name} $vault")
                    color(class_124.field_1054)
                    onHoverText("/pv admin ${profile.name} $vault")
                }
            }
        }
        context.source.method_9207().method_7353(text, false)
        return Command.SINGLE_SUCCESS
    }

    fun suggestVaults(context: CommandContext<class_2168>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        val self = context.source.method_9207()
        val profile = self.method_7334()
        // Offers the caller's own vault names; the delete argument uses this too, so it suggests
        // only vaults the caller owns.
        return class_2172.method_9253(VaultCache.getVaults(profile), builder)
    }

    fun suggestVaultsTarget(context: CommandContext<class_2168>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        val profile = class_2191.method_9330(context, "player").first()
        val vaults = VaultCache.getVaults(profile)
        // Every vault name of the target is added as typed-out text, with no filtering against
        // what has already been entered, then the builder is completed.
        for (vault in vaults) {
            builder.suggest(vault)
        }
        return builder.buildFuture()
    }
}
