/*
 * Mixin accessor that exposes the merchant menu's trader field, so code holding a MerchantMenu can
 * reach the merchant behind it.
 */
package net.melrilin.villagersplus.mixin;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MerchantMenu.class)
public interface MerchantMenuAccessor {
    @Accessor("trader")
    Merchant villagersplus$getTrader();
}
