/** Stand-in for the game's type. */
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, Object value) { tags.put(key, value); }
    public Object get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Optional<CompoundTag> getCompound(String key) { return get(key, CompoundTag.class); }
    public Optional<String> getString(String key) { return get(key, String.class); }
    public Optional<Integer> getInt(String key) { return get(key, Integer.class); }
    private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(tags.get(key)).filter(type::isInstance).map(type::cast); }

    /**
     * Shallow copy: nested values are shared, unlike the game's deep copy.
     */
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.tags.putAll(tags); return copy; }
}
