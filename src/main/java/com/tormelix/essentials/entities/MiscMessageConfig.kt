/*
 * Holds the message settings for the miscellaneous commands.
 */
package com.tormelix.essentials.entities

data class MiscMessageConfig(val fly: CommandMessageConfig, val god: CommandMessageConfig, val tps: CommandMessageConfig)
