/*
 * Registers five mod sound events in the class's static initializer. Calling initialize() only
 * logs a message, but invoking a static method forces the class to load, so the fields are
 * registered at that point.
 */
package net.normerix.insanelystupidweapons.sounds;

import net.normerix.insanelystupidweapons.InsanelyStupidWeapons;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class CustomSounds {

	/**
	 * Private so the class is never instantiated; all access goes through the static members.
	 */
	private CustomSounds() {

	}

	public static final SoundEvent ITEM_GUNSHOT = registerSound("gunshot");
	public static final SoundEvent VINE_BOOM = registerSound("vine_boom");
	public static final SoundEvent CHAINSAW_REV = registerSound("chainsaw_rev");
	public static final SoundEvent CHAINSAW_RUN = registerSound("chainsaw_run");
	public static final SoundEvent CHAINSAW_END = registerSound("chainsaw_end");

	private static SoundEvent registerSound(String id) {
		Identifier identifier = Identifier.fromNamespaceAndPath(InsanelyStupidWeapons.MOD_ID, id);
		// The same mod-namespaced identifier serves as both the registry key and the event's sound
		// location.
		return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
	}

	public static void initialize(){
		InsanelyStupidWeapons.LOGGER.info("Registering insanelystupidweapons Sounds");
	}
}
