/** Stand-in for the game's type. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;

public final class EntityTypes {
    public static final EntityTypes VILLAGER = new EntityTypes();

    public Villager create(Level level, EntitySpawnReason reason) { return new Villager(level); }
}
