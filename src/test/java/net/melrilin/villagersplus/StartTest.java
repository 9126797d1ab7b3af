/*
 * Checks, after the one-time start, that the config exists, the villager item is registered,
 * exactly the two mod key mappings exist in order, and the mixins added their accessor interfaces.
 */
package net.melrilin.villagersplus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.melrilin.villagersplus.item.VillagerItem;
import net.melrilin.villagersplus.mixin.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.inventory.MerchantMenu;

class StartTest extends GameTest {

    @Test
    void startedModHasItsConfigItemKeysAndMixins() {
        assertNotNull(VillagersPlus.getConfig());
        assertInstanceOf(VillagerItem.class,
            BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("villagers-plus", "villager")));
        assertEquals(List.of(VillagersPlusClient.configKey, VillagersPlusClient.cycleKey), KeyMapping.ALL);
        // True only when the mixin made the game class implement the accessor at load time.
        assertTrue(VillagerAccessor.class.isAssignableFrom(Villager.class));
        assertTrue(MerchantMenuAccessor.class.isAssignableFrom(MerchantMenu.class));
    }
}
