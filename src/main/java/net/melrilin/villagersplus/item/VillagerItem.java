/*
 * Defines a single-stack item that carries a whole villager as saved entity data under a
 * "VillagerData" key in the stack's custom data. createFromVillager serializes a villager into
 * that wrapper and names the stack. useOn reads the wrapper back and spawns a new villager on the
 * clicked face. appendHoverText reads the nested villager data for profession, level and name
 * lines. register must run before createFromVillager, which builds stacks from the static
 * VILLAGER_ITEM.
 */
package net.melrilin.villagersplus.item;

import java.util.function.Consumer;

import net.melrilin.villagersplus.VillagersPlus;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;

public class VillagerItem extends Item {

    /**
     * Set by register; null until then.
     */
    public static Item VILLAGER_ITEM;

    public VillagerItem(Properties properties) {
        super(properties);
    }

    public static void register() {
        // The same key goes into both the properties and the registry call, so the item's id
        // matches its registry entry. A stack size of one means each stack holds exactly one
        // villager.
        Identifier id = Identifier.fromNamespaceAndPath(VillagersPlus.MOD_ID, "villager");
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        VILLAGER_ITEM = Registry.register(
            BuiltInRegistries.ITEM,
            key,
            new VillagerItem(new Properties()
                .setId(key)
                .stacksTo(1))
        );
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The client reports success without spawning anything; the server does the real work.
        if (context.getLevel().isClientSide()) return InteractionResult.SUCCESS;

        ServerLevel world = (ServerLevel) context.getLevel();
        ItemStack stack = context.getItemInHand();

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // Each missing piece fails the use and leaves the stack untouched: no custom data, no
        // wrapper key, or a wrapper that is not a compound.
        if (customData == null) return InteractionResult.FAIL;

        CompoundTag villagerNbt = customData.copyTag();
        if (!villagerNbt.contains("VillagerData")) return InteractionResult.FAIL;

        CompoundTag entityTag = villagerNbt.getCompound("VillagerData").orElse(null);
        if (entityTag == null) return InteractionResult.FAIL;

        // LOAD is the spawn reason because the entity is restored from saved data.
        Villager villager = EntityTypes.VILLAGER.create(world, EntitySpawnReason.LOAD);
        if (villager == null) return InteractionResult.FAIL;

        // Reads back the tag that createFromVillager wrote. Read problems go to a discarding
        // reporter, so none of them are logged.
        ValueInput input = TagValueInput.create(ProblemReporter.DISCARDING, world.registryAccess(), entityTag);
        // Loading restores the saved position too, which is why setPos must come after it.
        villager.load(input);

        // Places the villager in the block beside the clicked face, centred on x and z. For
        // example, clicking the top of the block at (10, 64, -3) spawns it at (10.5, 65, -2.5).
        BlockPos placePos = context.getClickedPos().relative(context.getClickedFace());
        villager.setPos(placePos.getX() + 0.5, placePos.getY(), placePos.getZ() + 0.5);

        world.addFreshEntity(villager);

        // With a stack size of one, this empties the hand.
        stack.shrink(1);

        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
        // Follows the same lookup chain as useOn; if any level is missing, no lines are added.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) return;

        CompoundTag nbt = customData.copyTag();
        if (!nbt.contains("VillagerData")) return;

        CompoundTag entityTag = nbt.getCompound("VillagerData").orElse(null);
        if (entityTag == null) return;

        // The saved entity tag has its own nested VillagerData compound holding profession and
        // level, separate from the outer wrapper key of the same name.
        CompoundTag vdTag = entityTag.getCompound("VillagerData").orElse(null);
        if (vdTag != null) {
            String profession = vdTag.getString("profession").orElse("none");
            // Strips the namespace and capitalizes the first letter, so "minecraft:farmer" becomes
            // "Farmer". Without a saved profession, the fallback "none" shows as "None".
            String profName = profession.contains(":") ? profession.split(":")[1] : profession;
            profName = profName.substring(0, 1).toUpperCase() + profName.substring(1);
            tooltip.accept(
                Component.literal("Profession: " + profName)
                    .withStyle(ChatFormatting.GOLD)
            );

            int level = vdTag.getInt("level").orElse(1);
            String[] levelNames = {"Novice", "Apprentice", "Journeyman", "Expert", "Master"};
            // Levels 1 to 5 map to the tier names, so 3 gives "Journeyman". A value outside that
            // range shows as "Level " plus the number, and a missing level counts as 1.
            String levelName = level >= 1 && level <= 5 ? levelNames[level - 1] : "Level " + level;
            tooltip.accept(
                Component.literal("Level: " + levelName)
                    .withStyle(ChatFormatting.YELLOW)
            );
        }

        if (entityTag.contains("CustomName")) {
            // Only a non-empty string value is shown, and quote characters are removed before
            // display.
            String name = entityTag.getString("CustomName").orElse("");
            if (!name.isEmpty()) {
                tooltip.accept(
                    Component.literal("Name: ")
                        .withStyle(ChatFormatting.GRAY)
                        .append(Component.literal(name.replaceAll("\"", "").replaceAll("\\{.*?\"text\":\"", "").replaceAll("\".*", ""))
                            .withStyle(ChatFormatting.WHITE))
                );
            }
        }
    }

    public static ItemStack createFromVillager(Villager villager) {
        ItemStack stack = new ItemStack(VILLAGER_ITEM);

        // Writes the villager's state without its entity type id, using the villager's registry
        // context.
        final TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, villager.registryAccess());
        villager.saveWithoutId(output);
        final CompoundTag entityTag = output.buildResult();

        CompoundTag wrapper = new CompoundTag();
        // Wrapped under "VillagerData", the key that useOn and appendHoverText look for.
        wrapper.put("VillagerData", entityTag);

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(wrapper));

        // The default stack name comes from the profession, so "minecraft:librarian" gives
        // "Librarian Villager".
        CompoundTag vdTag = entityTag.getCompound("VillagerData").orElse(null);
        if (vdTag != null) {
            String profession = vdTag.getString("profession").orElse("none");
            String profName = profession.contains(":") ? profession.split(":")[1] : profession;
            profName = profName.substring(0, 1).toUpperCase() + profName.substring(1);
            stack.set(DataComponents.CUSTOM_NAME,
                Component.literal(profName + " Villager")
                    .withStyle(ChatFormatting.GREEN));
        }

        // Applied second, so a villager's own custom name overrides the profession name.
        if (villager.hasCustomName()) {
            stack.set(DataComponents.CUSTOM_NAME,
                villager.getCustomName().copy().withStyle(ChatFormatting.GREEN));
        }

        return stack;
    }
}
