/*
 * Defines and registers the mod's items and its creative tab. Static fields run in textual order:
 * each item is registered through register when the class loads, and only then are the tab key and
 * the tab built. The tab's display lambda runs later, when the tab is opened. initialize also
 * lists the same items in the vanilla combat tab, so they appear in both tabs.
 */
package net.normerix.insanelystupidweapons.items;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.normerix.insanelystupidweapons.InsanelyStupidWeapons;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

public class ISWItems {
    /**
     * A 2.5-second use cooldown, and stacks of one.
     */
    public static final Item GLOCK19           = register("glock19",           Glock19::new,       new Item.Properties().useCooldown(2.5f).stacksTo(1));
    public static final Item CHAINSAW          = register("chainsaw",          Chainsaw::new,      new Item.Properties().stacksTo(1));
    /**
     * A wooden sword with no extra attack damage and a -3.0 attack speed modifier, marked
     * unbreakable.
     */
    public static final Item GRAVITY_DAGGER    = register("gravity_dagger",    GravityDagger::new,
            new Item.Properties()
                    .sword(ToolMaterial.WOOD, 0.0f, -3.0f)
                    .component(DataComponents.UNBREAKABLE, Unit.INSTANCE));

    /**
     * The item's key is built in the mod namespace and set on the properties before the factory
     * runs, since the Item constructor reads the id from them. The same key is then used for
     * registration.
     */
    public static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties properties) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(InsanelyStupidWeapons.MOD_ID, name));
        T item = itemFactory.apply(properties.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }

    /**
     * The main initializer registers the tab under this key after ISWItems has loaded.
     */
    public static final ResourceKey<CreativeModeTab> CUSTOM_CREATIVE_TAB_KEY =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(InsanelyStupidWeapons.MOD_ID, "creative_tab"));

    /**
     * The icon is supplied lazily, so CHAINSAW only needs to be registered by the time the icon is
     * drawn.
     */
    public static final CreativeModeTab CUSTOM_CREATIVE_TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ISWItems.CHAINSAW))
            .title(Component.translatable("creativeTab.insanelystupidweapons"))
            .displayItems((params, output) -> {
                output.accept(ISWItems.GLOCK19);
                output.accept(ISWItems.CHAINSAW);
                output.accept(ISWItems.GRAVITY_DAGGER);
            }).build();

    /**
     * Called from onInitialize. The listener appends the three items to the vanilla combat tab
     * each time that tab's contents are built.
     */
    public static void initialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(creativeTab -> {
            creativeTab.accept(GLOCK19);
            creativeTab.accept(CHAINSAW);
            creativeTab.accept(GRAVITY_DAGGER);
        });
    }
}
