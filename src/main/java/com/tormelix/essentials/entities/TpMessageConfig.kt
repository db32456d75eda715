/*
 * Holds one CommandMessageConfig per command: four for homes, four for warps and one for tpa.
 */
package com.tormelix.essentials.entities

/**
 * As a data class, it gets value-based equals, hashCode and copy.
 */
data class TpMessageConfig(
    val home: CommandMessageConfig,
    val sethome: CommandMessageConfig,
    val delhome: CommandMessageConfig,
    val listhome: CommandMessageConfig,

    val warp: CommandMessageConfig,
    val setwarp: CommandMessageConfig,
    val delwarp: CommandMessageConfig,
    val listwarp: CommandMessageConfig,

    val tpa: CommandMessageConfig
)
