/*
 * Keeps each player's homes in memory, keyed by profile and then home name, and loads them from
 * HomeTable the first time getHomes sees a player. newHome and delHome copy the current map, edit
 * the copy, store it back in the cache, then apply the same change to the table in a transaction.
 * Both return false when they refuse the change.
 */
package com.tormelix.essentials.utils

import com.tormelix.essentials.EssentialsModKt.Companion.config
import com.tormelix.essentials.entities.StoredHome
import com.tormelix.essentials.models.HomeTable
import com.mojang.authlib.GameProfile
import net.minecraft.class_2382
import org.jetbrains.exposed.sql.and
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction

object HomeCache {
    /**
     * Once a player's entry is loaded, it is served without querying the table again.
     */
    private val cache = mutableMapOf<GameProfile, MutableMap<String, StoredHome>>()

    fun getHome(profile: GameProfile, home: String): StoredHome? {
        // A missing cache entry falls through to getHomes, which loads the player's homes from the
        // table.
        return cache[profile]?.get(home) ?: getHomes(profile)[home]
    }

    fun newHome(home: StoredHome): Boolean {
        val c = getHomes(home.user).toMutableMap()
        // Below the limit any home may be set; at the limit only existing ones may be replaced
        if (c.size < config.tp.homeLimit || c[home.name] != null) {
            c[home.name] = home
            cache[home.user] = c

            transaction {
                // A replaced home keeps a single row
                HomeTable.deleteWhere { (HomeTable.owner eq home.user.id) and (HomeTable.name eq home.name) }
                HomeTable.insert {
                    it[owner] = home.user.id
                    it[name] = home.name
                    it[x] = home.location.method_10263()
                    it[y] = home.location.method_10264()
                    it[z] = home.location.method_10260()
                    it[dimension] = home.dimension
                }
            }

            return true
        } else {
            return false
        }
    }

    fun delHome(player: GameProfile, home: String): Boolean {
        val c = getHomes(player).toMutableMap()
        if (c[home] != null) {
            c.remove(home)
            cache[player] = c

            transaction {
                HomeTable.deleteWhere {
                    (HomeTable.owner eq player.id) and (HomeTable.name eq home)
                }
            }

            return true
        } else {
            return false
        }
    }

    fun getHomes(player: GameProfile): Map<String, StoredHome> {
        // A player with no rows gets an empty map, which is cached as well.
        val c = cache[player] ?: transaction {
            HomeTable.select { HomeTable.owner eq player.id }.map {
                Pair(it[HomeTable.name], StoredHome(player, it[HomeTable.name], class_2382(it[HomeTable.x], it[HomeTable.y], it[HomeTable.z]), it[HomeTable.dimension]))
            }.toMap().toMutableMap()
        }
        cache[player] = c
        return c.toMap()
    }
}
