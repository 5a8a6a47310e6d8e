/*
 * Sets up the mod at startup and gives the rest of the code a helper for building identifiers in
 * its namespace. Each initialize call loads its class so that its static registrations run, and
 * the creative tab is registered after ISWItems has loaded.
 */
package net.normerix.insanelystupidweapons;

import net.fabricmc.api.ModInitializer;
import net.normerix.insanelystupidweapons.effect.ISWEffects;
import net.normerix.insanelystupidweapons.items.ISWItems;
import net.normerix.insanelystupidweapons.sounds.CustomSounds;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsanelyStupidWeapons implements ModInitializer {
	public static final String MOD_ID = "insanelystupidweapons";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        ISWItems.initialize();
        ISWEffects.initialize();
        CustomSounds.initialize();
        // ISWItems is already loaded by the call above, so the tab key and the tab instance exist
        // here.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ISWItems.CUSTOM_CREATIVE_TAB_KEY,ISWItems.CUSTOM_CREATIVE_TAB);
	}

    /**
     * Example: id("lightened") gives the identifier with namespace "insanelystupidweapons" and
     * path "lightened".
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
