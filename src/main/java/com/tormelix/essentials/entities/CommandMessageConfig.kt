/*
 * Groups success and failure message strings, each with a nullable alternative.
 */
package com.tormelix.essentials.entities

data class CommandMessageConfig(
    val success: String,
    val failure: String,
    val successAlt: String?,
    val failureAlt: String?
)
