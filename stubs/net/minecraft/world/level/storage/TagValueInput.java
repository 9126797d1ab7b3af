/** Stand-in for the game's type. */
package net.minecraft.world.level.storage;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput {
    /**
     * Reporter and registries are ignored.
     */
    public static ValueInput create(ProblemReporter reporter, RegistryAccess registries, CompoundTag tag) { return new ValueInput(tag); }
}
