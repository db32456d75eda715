/*
 * Holds two integer settings, rows and limit, as read-only data-class properties.
 */
package com.tormelix.essentials.entities

data class VaultConfig(
    val rows: Int,
    val limit: Int,
)
