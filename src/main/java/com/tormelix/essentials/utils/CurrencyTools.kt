package com.tormelix.essentials.utils

import com.tormelix.essentials.EssentialsModKt.Companion.database
import com.tormelix.essentials.models.UserTable
import com.mojang.authlib.GameProfile
import net.minecraft.server.MinecraftServer
import org.jetbrains.exposed.sql.SortOrder
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction

object CurrencyTools {
    fun getBalance(player: GameProfile): Double {
        return UserCache.getUser(player).balance
    }

    fun setBalance(player: GameProfile, balance: Double) {
        UserCache.modifyUser(player) {
            it.balance = balance
            it
        }
    }

    fun getBalanceTop(server: MinecraftServer): Array<Pair<GameProfile, Double>> {
        // Returns at most ten pairs, fewer when the table holds fewer users or a profile is unknown.
        return transaction(database) {
            // Ten richest users, highest balance first
            val users = UserTable.selectAll()
                .orderBy(UserTable.balance, SortOrder.DESC).limit(10)

            users.mapNotNull {
                val profile = server.method_3793().method_14512(it[UserTable.uuid])
                // A stored uuid missing from the server's profile cache is skipped.
                profile?.let { p -> Pair(p, it[UserTable.balance].toDouble()) }
            }.toTypedArray()
        }
    }
}
