/*
 * Mixin invoker that lets outside code call the villager's updateTrades method with a server
 * level, and its method that resends offers to the current trading player.
 */
package net.melrilin.villagersplus.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Villager.class)
public interface VillagerAccessor {
    @Invoker("updateTrades")
    void villagersplus$updateTrades(ServerLevel serverLevel);

    @Invoker("resendOffersToTradingPlayer")
    void villagersplus$resendOffersToTradingPlayer();
}
