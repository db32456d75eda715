package com.tormelix.essentials.utils

import com.mojang.authlib.GameProfile
import net.minecraft.class_2382

/**
 * The place each player last teleported from, with its dimension, kept in memory for /back.
 */
object TPCache {
    private val cache = mutableMapOf<GameProfile, Pair<class_2382, Int>>()

    fun setLastLocation(profile: GameProfile, location: class_2382, dimension: Int) {
        cache[profile] = Pair(location, dimension)
    }

    fun getLastLocation(profile: GameProfile): Pair<class_2382, Int> = cache[profile]!!
}
