/*
 * Sets up the mod on the server. onInitializeServer connects to SQLite or PostgreSQL according to
 * the config, then creates any missing user, home, warp and vault tables. It then hands each
 * command's register function to the command registry and finally makes sure the vault and config
 * folders exist. The companion object holds state shared by the commands: the loaded configs, a
 * name-keyed cache of TPS trackers, the database handle, and the flying and god-mode ability
 * sources. It also offers helpers for allocating container sync ids and moving a player, and the
 * database must be connected before any command reads it.
 */
package com.tormelix.essentials

import com.tormelix.essentials.commands.chat.CommandClear
import com.tormelix.essentials.commands.chat.CommandNickname
import com.tormelix.essentials.commands.currency.CommandAdminPay
import com.tormelix.essentials.commands.currency.CommandBalance
import com.tormelix.essentials.commands.currency.CommandBalanceTop
import com.tormelix.essentials.commands.currency.CommandPay
import com.tormelix.essentials.commands.currency.CommandSetBalance
import com.tormelix.essentials.commands.misc.CommandFly
import com.tormelix.essentials.commands.misc.CommandGod
import com.tormelix.essentials.commands.misc.CommandTPS
import com.tormelix.essentials.commands.tp.CommandBack
import com.tormelix.essentials.commands.tp.CommandHome
import com.tormelix.essentials.commands.tp.CommandRTP
import com.tormelix.essentials.commands.tp.CommandSpawn
import com.tormelix.essentials.commands.tp.CommandTPA
import com.tormelix.essentials.commands.tp.CommandWarp
import com.tormelix.essentials.commands.vaults.CommandVault
import com.tormelix.essentials.entities.EssentialsConfig
import com.tormelix.essentials.entities.EssentialsMessageConfig
import com.tormelix.essentials.entities.TPSTracker
import com.tormelix.essentials.models.HomeTable
import com.tormelix.essentials.models.UserTable
import com.tormelix.essentials.models.VaultTable
import com.tormelix.essentials.models.WarpTable
import io.github.ladysnake.pal.Pal
import java.io.File
import java.sql.Connection
import net.fabricmc.fabric.api.registry.CommandRegistry
import net.fabricmc.fabric.impl.container.ServerPlayerEntitySyncHook
import net.fabricmc.fabric.mixin.container.ServerPlayerEntityAccessor
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3230
import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.SchemaUtils
import org.jetbrains.exposed.sql.transactions.TransactionManager
import org.jetbrains.exposed.sql.transactions.transaction

class EssentialsModKt {
    companion object {
        val vaultContainerId = class_2960("essentials:vault")
        /**
         * Assigned only in onInitializeServer; as with any lateinit property, reading it before
         * then throws UninitializedPropertyAccessException.
         */
        lateinit var database: Database
        /**
         * Loaded when the companion object is initialised, so it is ready before
         * onInitializeServer reads config.postgres.
         */
        val config = EssentialsConfig.load()
        val messageConfig = EssentialsMessageConfig.load()
        val tpsTrackers = mutableMapOf<String, TPSTracker>()
        val ESSENTIALS_ABILITY_FLY_ID = class_2960("essentials", "ability_flying")
        val ESSENTIALS_ABILITY_GOD_ID = class_2960("essentials", "ability_godmode")
        val ESSENTIALS_ABILITY_FLY = Pal.getAbilitySource(ESSENTIALS_ABILITY_FLY_ID)
        val ESSENTIALS_ABILITY_GOD = Pal.getAbilitySource(ESSENTIALS_ABILITY_GOD_ID)

        @JvmStatic
        fun getTracker(name: String): TPSTracker {
            // Returns the cached tracker for the name, or creates one, stores it and returns it,
            // so repeated calls with the same name share one instance.
            return tpsTrackers[name] ?: TPSTracker(name).also {
                tpsTrackers[name] = it
            }
        }

        /**
         * Uses the hook's own counter when present; otherwise the accessor path bumps the stored
         * id modulo 100 (99 becomes 0) and writes it back so the next call continues from there.
         */
        fun getSyncId(player: class_3222): Int {
            var syncId = 0
            when (player) {
                is ServerPlayerEntitySyncHook -> {
                    syncId = player.fabric_incrementSyncId()
                }
                is ServerPlayerEntityAccessor -> {
                    syncId = (player.containerSyncId + 1) % 100
                    player.containerSyncId = syncId
                }
                else -> {
                    // Reached only when the player implements neither interface, so the call fails
                    // instead of returning the initial 0.
                    throw RuntimeException("Neither ServerPlayerEntitySyncHook nor Accessor present! This should not happen!")
                }
            }
            return syncId
        }

        fun teleport(target: class_3222, world: class_3218, x: Double, y: Double, z: Double) {
            // The chunk holding the destination is passed with the target's id to the world's
            // method_17297 before the player is moved.
            val chunkPos = class_1923(class_2338(x, y, z))
            world.method_14178().method_17297(class_3230.field_19347, chunkPos, 1, target.method_5628())
            target.method_5848()
            if (target.method_6113()) {
                target.method_7358(true, true)
            }
            // Reference equality between the destination and the player's current world picks a
            // same-world move with an empty flag set or a cross-world move; both keep the current
            // field_6031 and field_5965.
            if (world === target.field_6002) {
                target.field_13987.method_14360(x, y, z, target.field_6031, target.field_5965, emptySet())
            } else {
                target.method_14251(world, x, y, z, target.field_6031, target.field_5965)
            }
            target.method_5847(target.field_6031)
        }
    }

    fun onInitializeServer() {
        println("[Essentials] Loading up!")

        println("[Essentials] Initializing database")
        // The flag sits inside the postgres section; when it is set, the host and credentials
        // there are not used.
        if (config.postgres.sqlite) {
            println("[Essentials] Using sqlite as database provider")
            // A relative name, so the SQLite file is created in the server's working directory.
            database = Database.connect("jdbc:sqlite:essentials", "org.sqlite.JDBC")
            // Only the SQLite branch changes the transaction manager's default isolation level.
            TransactionManager.manager.defaultIsolationLevel = Connection.TRANSACTION_SERIALIZABLE
        } else {
            database = Database.connect("jdbc:postgresql://${config.postgres.host}/${config.postgres.database}", "org.postgresql.Driver", config.postgres.username, config.postgres.password)
        }
        transaction(database) {
            // Only absent tables and columns are added and existing data is left alone, so this
            // can run on every start.
            SchemaUtils.createMissingTablesAndColumns(UserTable, HomeTable, WarpTable, VaultTable)
        }

        // Registering commands
        registerCommands()

        // Registering folders
        registerFiles()
    }

    private fun registerFiles() {
        // Relative paths resolve against the working directory, and mkdirs also creates any
        // missing parent folders.
        arrayOf("world/essentials_vaults", "config")
            .forEach {
                val f = File(it)
                if (!f.exists()) {
                    f.mkdirs()
                }
            }
    }

    private fun registerCommands() {
        println("[Essentials] Registering commands")
        arrayOf(
            CommandFly::register,
            CommandGod::register,
            CommandTPS::register,
            CommandClear::register,
            CommandNickname::register,
            CommandBalance::register,
            CommandBalanceTop::register,
            CommandPay::register,
            CommandAdminPay::register,
            CommandSetBalance::register,
            CommandHome::register,
            CommandRTP::register,
            CommandBack::register,
            CommandSpawn::register,
            CommandWarp::register,
            CommandTPA::register,
            CommandVault::register
        ).forEach {
            // Each of the seventeen register functions is passed to the registry with the same
            // true flag.
            CommandRegistry.INSTANCE.register(true, it)
        }
    }
}
