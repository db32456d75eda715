/*
 * Hooks the end of method_14570 in class_3324 and hands the joining player to
 * PlayerManagerKt.onPlayerConnect, so that code runs after method_14570's own steps.
 */
package com.tormelix.essentials.mixin;

import com.tormelix.essentials.mixinkt.PlayerManagerKt;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {
    /**
     * Runs once the player manager has taken the joining player in.
     */
    @Inject(method="method_14570", at=@At("TAIL"))
    public void onPlayerConnect(class_2535 connection, class_3222 player, CallbackInfo ci) {
        PlayerManagerKt.onPlayerConnect(player);
    }
}
