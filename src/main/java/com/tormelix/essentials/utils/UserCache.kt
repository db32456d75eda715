/*
 * Keeps StoredUser values in memory per profile in front of UserTable. getUser loads a row on a
 * miss. modifyUser applies a change to the cached user, stores it back and writes balance and
 * nickname to the table in a transaction.
 */
package com.tormelix.essentials.utils

import com.tormelix.essentials.entities.StoredUser
import com.tormelix.essentials.models.UserTable
import com.mojang.authlib.GameProfile
import java.math.BigDecimal
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction
import org.jetbrains.exposed.sql.update

object UserCache {
    private val cache = mutableMapOf<GameProfile, StoredUser>()

    fun getUser(profile: GameProfile): StoredUser {
        // Reads the user's row on a miss; the row is made when the player first joins.
        val user = cache[profile] ?: transaction {
            val row = UserTable.select { UserTable.uuid eq profile.id }.first()
            StoredUser(profile, row[UserTable.balance].toDouble(), row[UserTable.nickname])
        }
        cache[profile] = user
        return user
    }

    fun modifyUser(profile: GameProfile, modifier: (StoredUser) -> StoredUser) {
        val user = modifier(getUser(profile))
        cache[profile] = user
        updateUser(user)
    }

    fun updateUser(user: StoredUser) {
        transaction {
            UserTable.update({ UserTable.uuid eq user.profile.id }) {
                // The balance goes through its string form into BigDecimal, so 69.75 is stored as
                // 69.75 rather than the double's binary expansion.
                it[balance] = BigDecimal(user.balance.toString())
                it[nickname] = user.nickname
            }
        }
    }
}
