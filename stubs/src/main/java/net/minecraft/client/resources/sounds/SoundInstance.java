// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
	/**
	 * The game returns a RandomSource here.
	 */
	static java.util.Random createUnseededRandom() { return new java.util.Random(); }
	default boolean canStartSilent() { return false; }
}
