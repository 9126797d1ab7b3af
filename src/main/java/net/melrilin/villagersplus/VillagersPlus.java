/*
 * Mod entry point: loads the shared config, then registers the villager item, the villager use and
 * attack handlers and the server network receivers. The config sits in a static field that
 * handlers and mixins read through getConfig.
 */
package net.melrilin.villagersplus;

import net.melrilin.villagersplus.config.ModConfig;
import net.melrilin.villagersplus.event.VillagerEventHandler;
import net.melrilin.villagersplus.item.VillagerItem;
import net.melrilin.villagersplus.network.ModNetworking;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillagersPlus implements ModInitializer {

    public static final String MOD_ID = "villagers-plus";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static ModConfig config;

    @Override
    public void onInitialize() {
        // Loaded before anything is registered; getConfig returns null until this line runs.
        config = ModConfig.load();

        VillagerItem.register();
        VillagerEventHandler.register();
        ModNetworking.registerServerReceivers();

        LOGGER.info("Marlow's Villagers+ initialized!");
    }

    public static ModConfig getConfig() {
        return config;
    }

    /**
     * Replaces the shared config and saves it at once, so every later getConfig call and the saved
     * copy both hold the new values.
     */
    public static void setConfig(ModConfig newConfig) {
        config = newConfig;
        config.save();
    }
}
