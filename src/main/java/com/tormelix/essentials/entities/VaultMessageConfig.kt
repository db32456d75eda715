/*
 * Holds one CommandMessageConfig each for the create, delete, list and open commands.
 */
package com.tormelix.essentials.entities

data class VaultMessageConfig(
    val create: CommandMessageConfig,
    val delete: CommandMessageConfig,
    val list: CommandMessageConfig,
    val open: CommandMessageConfig,
)
