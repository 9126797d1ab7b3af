/** Stand-in for the game's type. */
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class VillagerProfession {
    public static final ResourceKey<VillagerProfession> NONE = key("none");
    public static final ResourceKey<VillagerProfession> FARMER = key("farmer");

    static ResourceKey<VillagerProfession> key(String name) { return ResourceKey.create(Registries.VILLAGER_PROFESSION, Identifier.fromNamespaceAndPath("minecraft", name)); }
}
