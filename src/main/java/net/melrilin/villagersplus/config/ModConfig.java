package net.melrilin.villagersplus.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.melrilin.villagersplus.VillagersPlus;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, stored as villagers-plus.json in the config directory. Every feature is on
 * until the player turns it off.
 */
public class ModConfig {

    /**
     * Pretty printing puts one field per line, so the stored file stays readable and easy to edit
     * by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean villagerPickupEnabled = true;
    public boolean infiniteTradingEnabled = true;
    public boolean tradeCyclingEnabled = true;
    public boolean villagerHitProtection = true;
    public boolean wanderingTraderInfinite = true;

    /**
     * Built from MOD_ID under the loader's config directory; GameTest deletes the same file as
     * config/villagers-plus.json.
     */
    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(VillagersPlus.MOD_ID + ".json");
    }

    /**
     * Fields missing from the file keep their defaults, since Gson starts from a new ModConfig.
     */
    public static ModConfig load() {
        Path file = file();
        try {
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), ModConfig.class) : new ModConfig();
        } catch (IOException e) {
            // Read errors propagate instead of falling back to defaults, so a file that cannot be
            // read stops loading.
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        Path file = file();
        try {
            // The config directory may not exist on the first save, and writeString would fail
            // without it.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
