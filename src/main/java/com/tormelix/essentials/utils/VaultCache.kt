/*
 * Keeps each profile's vault names in memory, backed by VaultTable rows and one empty .nbt file
 * per vault under world/essentials_vaults/<uuid>/. getVaults fills the cache from the database on
 * a miss, and addVault and delVault call it first so their checks see stored vaults. They then
 * change the database, the file and the cache together. hasVault reads only the cache, so it
 * returns false until another call has loaded that profile.
 */
package com.tormelix.essentials.utils

import com.tormelix.essentials.models.VaultTable
import com.mojang.authlib.GameProfile
import java.io.File
import java.util.UUID
import org.jetbrains.exposed.sql.and
import org.jetbrains.exposed.sql.deleteWhere
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction

object VaultCache {
    private val cache = mutableMapOf<GameProfile, List<String>>()

    /**
     * Canonical paths give null for names that resolve outside the profile folder or to the folder
     * itself, e.g. "../x" becomes world/essentials_vaults/x.nbt, outside the folder.
     */
    private fun vaultFile(id: UUID, vault: String): File? {
        val folder = File("world/essentials_vaults/$id/").canonicalFile
        val file = File(folder, "$vault.nbt").canonicalFile
        return if (file.toPath().startsWith(folder.toPath()) && file != folder) file else null
    }

    fun hasVault(profile: GameProfile, vault: String): Boolean {
        return cache[profile]?.contains(vault) ?: false
    }

    fun addVault(profile: GameProfile, vault: String): Boolean {
        val c = getVaults(profile).toMutableList()
        // A rejected name returns before any row is inserted.
        val file = vaultFile(profile.id, vault) ?: return false
        if (c.contains(vault)) {
            return false
        } else {
            transaction {
                VaultTable.insert {
                    it[owner] = profile.id
                    it[VaultTable.vault] = vault
                }
            }
            val folder = File("world/essentials_vaults/${profile.id}/")
            if (!folder.exists()) {
                // The folder must exist before createNewFile, which cannot create missing parents.
                folder.mkdirs()
            }
            file.createNewFile()
            c.add(vault)
            cache[profile] = c
            return true
        }
    }

    fun delVault(player: GameProfile, vault: String): Boolean {
        val c = getVaults(player).toMutableList()
        if (c.contains(vault)) {
            c.remove(vault)
            cache[player] = c
            transaction {
                VaultTable.deleteWhere {
                    (VaultTable.owner eq player.id) and (VaultTable.vault eq vault)
                }
            }
            vaultFile(player.id, vault)?.delete()
            return true
        }
        return false
    }

    fun getVaults(player: GameProfile): Array<String> {
        // A profile with no rows caches an empty list, so later calls skip the query.
        val c = cache[player] ?: transaction {
            VaultTable.select {
                VaultTable.owner eq player.id
            }.map {
                it[VaultTable.vault]
            }.toMutableList()
        }
        cache[player] = c
        // Callers get an array copy and cannot change the cached list.
        return c.toTypedArray()
    }
}
