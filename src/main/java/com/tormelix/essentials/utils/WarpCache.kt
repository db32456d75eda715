/*
 * Keeps every warp in a map keyed by name, loaded from WarpTable in one query the first time the
 * map is found empty. removeWarp and addWarp first call getWarp to trigger that load, so their
 * membership checks cover stored warps. After that, each change updates both the map and the
 * table. While the table holds no warps, the map stays empty and every call queries again.
 */
package com.tormelix.essentials.utils

import com.tormelix.essentials.entities.StoredWarp
import com.tormelix.essentials.models.WarpTable
import net.minecraft.class_2382
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.selectAll
import org.jetbrains.exposed.sql.transactions.transaction

object WarpCache {
    val cache = mutableMapOf<String, StoredWarp>()

    fun getWarp(name: String): StoredWarp? {
        // An empty cache is filled with every stored warp
        if (cache.isEmpty()) {
            transaction {
                for (row in WarpTable.selectAll()) {
                    val warpName = row[WarpTable.name]
                    val warp = StoredWarp(
                        warpName,
                        class_2382(row[WarpTable.x], row[WarpTable.y], row[WarpTable.z]),
                        row[WarpTable.dimension]
                    )
                    // If two rows share a name, the later row replaces the earlier one.
                    cache[warpName] = warp
                }
            }
        }
        return cache[name]
    }

    fun removeWarp(name: String): Boolean {
        if (cache.isEmpty()) {
            // The result is ignored; the call only fills the cache.
            getWarp(name)
        }
        if (cache.containsKey(name)) {
            transaction {
                WarpTable.deleteWhere {
                    WarpTable.name eq name
                }
            }
            cache.remove(name)
            return true
        } else {
            return false
        }
    }

    fun addWarp(warp: StoredWarp): Boolean {
        if (cache.isEmpty()) {
            getWarp(warp.name)
        }
        if (!cache.containsKey(warp.name)) {
            // The cache entry is set before the insert runs.
            cache[warp.name] = warp
            transaction {
                WarpTable.insert {
                    it[name] = warp.name
                    // Coordinates come from location through method_10263, method_10264 and
                    // method_10260 into columns x, y and z.
                    it[x] = warp.location.method_10263()
                    it[y] = warp.location.method_10264()
                    it[z] = warp.location.method_10260()
                    it[dimension] = warp.dimension
                }
            }
            return true
        } else {
            return false
        }
    }
}
