/*
 * Sets a player's nickname by editing their cached user record through UserCache.modifyUser.
 */
package com.tormelix.essentials.utils

import com.mojang.authlib.GameProfile

object ChatTools {
    fun setNick(player: GameProfile, nickname: String) {
        UserCache.modifyUser(player) {
            it.nickname = nickname
            it
        }
    }
}
