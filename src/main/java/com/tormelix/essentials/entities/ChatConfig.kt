/*
 * Carries a single integer setting, maxNickSize, in an immutable data class.
 */
package com.tormelix.essentials.entities

data class ChatConfig(
    val maxNickSize: Int
)
