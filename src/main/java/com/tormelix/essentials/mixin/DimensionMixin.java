/*
 * Mixin that hooks hasSkyLight on the target class and, on each call, ticks the tracker looked up
 * by the string form of the shadowed field_13055.
 */
package com.tormelix.essentials.mixin;

import com.tormelix.essentials.EssentialsModKt;

import net.minecraft.class_2869;
import net.minecraft.class_2874;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2869.class)
public class DimensionMixin {
    @Shadow @Final private class_2874 field_13055;

    /**
     * Runs at every RETURN point, so tick fires once per hasSkyLight call; the callback never sets
     * or cancels the result.
     */
    @Inject(method="hasSkyLight", at=@At("RETURN"))
    public void tick(CallbackInfoReturnable<Boolean> cir) {
        EssentialsModKt.getTracker(field_13055.toString()).tick();
    }
}
