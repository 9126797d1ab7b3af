/*
 * Gives every test class one shared start of the mod's entrypoints and a helper that adds a farmer
 * villager of a given level to a level.
 */
package net.melrilin.villagersplus;

import java.nio.file.*;

import org.junit.jupiter.api.BeforeAll;

import net.fabricmc.loader.standin.StandInLauncher;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.villager.*;

/**
 * Starts the mod as the game does, once per JVM, with no config stored by an earlier run.
 */
abstract class GameTest {

    static final Path CONFIG_FILE = Path.of("config", "villagers-plus.json");
    private static boolean started;

    @BeforeAll
    static synchronized void start() throws Exception {
        // JUnit runs this once per subclass; the flag stops the entrypoints from running a second
        // time.
        if (started) return;
        started = true;
        Files.deleteIfExists(CONFIG_FILE);
        StandInLauncher.main(new String[0]);
    }

    static Villager farmer(ServerLevel level, int villagerLevel) {
        Villager villager = new Villager(level);
        villager.setVillagerData(new VillagerData(new Holder<>(VillagerProfession.FARMER), villagerLevel));
        level.addFreshEntity(villager);
        return villager;
    }
}
