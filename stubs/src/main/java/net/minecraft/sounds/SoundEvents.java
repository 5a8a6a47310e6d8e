// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
	/**
	 * Unlike Minecraft, this instance is never registered in the sound event registry.
	 */
	public static final SoundEvent BEACON_ACTIVATE = new SoundEvent(Identifier.withDefaultNamespace("block.beacon.activate"));
}
