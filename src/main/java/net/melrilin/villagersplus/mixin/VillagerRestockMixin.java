/*
 * When infinite trading is on, resets every offer's use count after the vanilla restock finishes.
 * Because it runs at the tail, this reset comes after vanilla's own restock work. With the flag
 * off, restock behaves as in vanilla.
 */
package net.melrilin.villagersplus.mixin;

import net.melrilin.villagersplus.VillagersPlus;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerRestockMixin {

    @Inject(method = "restock", at = @At("TAIL"))
    private void villagersplus$afterRestock(CallbackInfo ci) {
        if (!VillagersPlus.getConfig().infiniteTradingEnabled) return;

        // The double cast is how the mixin reaches the Villager instance it is merged into.
        Villager villager = (Villager) (Object) this;
        MerchantOffers offers = villager.getOffers();

        for (MerchantOffer offer : offers) {
            offer.resetUses();
        }
    }
}
