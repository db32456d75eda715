/*
 * Table pairing an owner UUID with a vault name.
 */
package com.tormelix.essentials.models

import org.jetbrains.exposed.sql.Table

object VaultTable : Table() {
    val owner = uuid("owner")
    val vault = text("vault")
}
