// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
	protected float volume, pitch;
	protected double x, y, z;
	protected boolean looping;
	protected int delay;
	private boolean stopped;

	/**
	 * Ignores all three arguments; the game keeps the sound, source and random.
	 */
	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, java.util.Random random) {}
	public abstract void tick();
	public boolean isStopped() { return stopped; }
	protected final void stop() { stopped = true; }
}
