/*
 * Holds database connection settings plus a sqlite flag as immutable values.
 */
package com.tormelix.essentials.entities

data class PostgresConfig(
    val host: String,
    val username: String,
    val password: String,
    val database: String,
    val sqlite: Boolean
)
