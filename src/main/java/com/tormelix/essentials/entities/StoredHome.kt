/*
 * Ties a GameProfile owner to a named home with a class_2382 location and an integer dimension.
 */
package com.tormelix.essentials.entities

import com.mojang.authlib.GameProfile
import net.minecraft.class_2382

data class StoredHome(
    val user: GameProfile,
    val name: String,
    val location: class_2382,
    val dimension: Int
)
