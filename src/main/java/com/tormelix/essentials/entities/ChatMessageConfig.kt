/*
 * Wraps the nickname command's message settings in one immutable data class.
 */
package com.tormelix.essentials.entities

data class ChatMessageConfig(
    val nickname: CommandMessageConfig
)
