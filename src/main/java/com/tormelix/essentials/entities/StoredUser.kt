/*
 * Keeps a profile's balance and nickname in mutable fields so callers can update them in place.
 */
package com.tormelix.essentials.entities

import com.mojang.authlib.GameProfile

data class StoredUser(
    var profile: GameProfile,
    var balance: Double,
    var nickname: String
)
