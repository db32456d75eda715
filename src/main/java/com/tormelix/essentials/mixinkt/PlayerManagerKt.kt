/*
 * Handles a connecting player inside one database transaction. If no row exists for the player's
 * UUID, it inserts one with the configured starting balance and an empty nickname. It then applies
 * the cached nickname to the player and sends a class_2703 update about that player through the
 * server.
 */
package com.tormelix.essentials.mixinkt

import com.tormelix.essentials.EssentialsModKt
import com.tormelix.essentials.models.UserTable
import com.tormelix.essentials.utils.UserCache
import java.math.BigDecimal
import net.minecraft.class_2585
import net.minecraft.class_2703
import net.minecraft.class_3222
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction

object PlayerManagerKt {

    @JvmStatic
    fun onPlayerConnect(player: class_3222) {
        transaction(EssentialsModKt.database) {
            if (UserTable.select { UserTable.uuid eq player.method_5667() }.empty()) {
                println("[Essentials] Creating new DB entry for user ${player.method_5477()} (${player.method_5667()})")
                UserTable.insert {
                    it[uuid] = player.method_5667()
                    // If the configured balance is a floating-point number, building from its
                    // string form keeps the decimal digits as written. For example, 100.5 stays
                    // 100.5.
                    it[balance] = BigDecimal(EssentialsModKt.config.currency.startBalance.toString())
                    it[nickname] = ""
                }
            }

            println("[Essentials] Setting nickname for user ${player.method_5477()}")
            val user = UserCache.getUser(player.method_7334())
            player.method_5665(class_2585(user.nickname))
            // The flag is false for a blank nickname, such as the empty one stored for new users.
            player.method_5880(!user.nickname.isBlank())

            player.method_14220().method_8503().method_3760().method_14581(
                class_2703(
                    class_2703.class_2704.field_12374,
                    player
                )
            )
        }
    }
}
