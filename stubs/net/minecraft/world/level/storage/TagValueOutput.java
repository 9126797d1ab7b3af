/** Stand-in for the game's type. */
package net.minecraft.world.level.storage;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput {
    private final CompoundTag tag = new CompoundTag();

    /**
     * Reporter and registries are ignored here.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, RegistryAccess registries) { return new TagValueOutput(); }
    public CompoundTag buildResult() { return tag; }
}
