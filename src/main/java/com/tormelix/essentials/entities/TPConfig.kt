/*
 * Groups three integer settings: tpaTimeout, rtpDistance and homeLimit, fixed after construction.
 */
package com.tormelix.essentials.entities

data class TPConfig(
    val tpaTimeout: Int,
    val rtpDistance: Int,
    val homeLimit: Int
)
