/*
 * Carries the starting balance as a Double in an immutable data class.
 */
package com.tormelix.essentials.entities

data class CurrencyConfig(
    val startBalance: Double
)
