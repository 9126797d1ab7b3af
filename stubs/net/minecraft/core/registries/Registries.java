/** Stand-in for the game's type. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.Item;

public final class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = root("item");
    public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSION = root("villager_profession");

    /**
     * Registry part is null, not the game's root id.
     */
    private static <T> ResourceKey<T> root(String name) { return new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", name)); }
}
