/*
 * Records a named warp with a class_2382 location and an integer dimension, not tied to any
 * profile.
 */
package com.tormelix.essentials.entities

import net.minecraft.class_2382

data class StoredWarp(
    val name: String,
    val location: class_2382,
    val dimension: Int
)
