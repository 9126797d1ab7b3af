/*
 * Client entry point: registers two key mappings under one mod category, V for the config screen
 * and C for trade cycling, polls the config key at the end of each client tick and registers the
 * client network receivers. The cycle key is a public static field because the merchant screen
 * mixin reads it.
 */
package net.melrilin.villagersplus;

import com.mojang.blaze3d.platform.InputConstants;

import net.melrilin.villagersplus.network.ModNetworking;
import net.melrilin.villagersplus.screen.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class VillagersPlusClient implements ClientModInitializer {

    public static KeyMapping configKey;
    public static KeyMapping cycleKey;

    @Override
    public void onInitializeClient() {
        // One category keyed by the mod id groups both mappings in the controls menu.
        KeyMapping.Category category = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(VillagersPlus.MOD_ID, "category")
        );

        configKey = new KeyMapping(
            "key.villagers-plus.config",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            category
        );
        KeyMappingHelper.registerKeyMapping(configKey);

        cycleKey = new KeyMapping(
            "key.villagers-plus.cycle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            category
        );
        KeyMappingHelper.registerKeyMapping(cycleKey);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every queued press in the same tick. A press while any screen is
            // open is consumed without effect, so V typed into another menu never opens the config
            // screen.
            while (configKey.consumeClick()) {
                if (client.gui.screen() == null) {
                    client.setScreenAndShow(new ConfigScreen(null));
                }
            }
        });

        // Registered after the key mappings, as the last step of client setup.
        ModNetworking.registerClientReceivers();

        VillagersPlus.LOGGER.info("Villagers+ client initialized");
    }
}
