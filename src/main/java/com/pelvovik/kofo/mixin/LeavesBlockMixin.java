/*
 * Adds code to the end of the target class's scheduledTick through a Mixin injection, re-reading
 * the state at the ticked position and, when it has both properties with field_11200 false and
 * field_11199 equal to 7, passing that position and true to method_22352.
 */
package com.pelvovik.kofo.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2397.class)
public abstract class LeavesBlockMixin {
    @Inject(method = "scheduledTick", at = @At("TAIL"))
    private void kofo$guaranteeUnsupportedLeafDecay(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // The state is read again rather than taken from the parameter, because the original tick
        // body has already run and may have changed it.
        class_2680 currentState = world.method_8320(pos);
        // This guard means method_11654 is called only on properties the state has, so a different
        // block at pos just exits.
        if (!currentState.method_28498(class_2397.field_11200) || !currentState.method_28498(class_2397.field_11199)) {
            return;
        }
        // When field_11200 is true, nothing is done.
        if (currentState.method_11654(class_2397.field_11200)) {
            return;
        }
        // Distance 7 means no supporting log is within range, so the leaf drops immediately.
        if (currentState.method_11654(class_2397.field_11199) == 7) {
            world.method_22352(pos, true);
        }
    }
}
