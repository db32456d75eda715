/*
 * User rows: a UUID, a decimal balance with precision 99 and scale 2, and a nickname.
 */
package com.tormelix.essentials.models

import org.jetbrains.exposed.sql.Table

object UserTable : Table() {
    val uuid = uuid("uuid")
    val balance = decimal("balance", 99, 2)
    val nickname = text("nickname")
}
