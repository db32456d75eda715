/*
 * Holds the message settings for the currency commands.
 */
package com.tormelix.essentials.entities

data class CurrencyMessageConfig(val balance: CommandMessageConfig, val baltop: CommandMessageConfig, val pay: CommandMessageConfig)
