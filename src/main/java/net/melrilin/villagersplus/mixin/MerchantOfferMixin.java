/*
 * While infinite trading is on, every merchant offer reports that it is in stock. The answer is
 * given at the head of isOutOfStock, before the vanilla check runs; with the flag off, the method
 * runs unchanged.
 */
package net.melrilin.villagersplus.mixin;

import net.melrilin.villagersplus.VillagersPlus;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MerchantOffer.class)
public abstract class MerchantOfferMixin {

    @Shadow
    public abstract int getUses();

    /**
     * The config is read on every call, so toggling the flag takes effect on the next stock check.
     */
    @Inject(method = "isOutOfStock", at = @At("HEAD"), cancellable = true)
    private void villagersplus$neverOutOfStock(CallbackInfoReturnable<Boolean> cir) {
        if (VillagersPlus.getConfig().infiniteTradingEnabled) {
            cir.setReturnValue(false);
        }
    }
}
