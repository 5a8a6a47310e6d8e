// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final SoundManager soundManager = new SoundManager();
	public LocalPlayer player;
	public Level level;

	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	/**
	 * A frame here only fires START_MAIN listeners, while the game renders the level and fires
	 * further render events.
	 */
	public void renderFrame() { LevelRenderEvents.START_MAIN.forEach(listener -> listener.startMain(this)); }

	public void tick() {
		if (level != null) level.tick();
		List.copyOf(soundManager).forEach(AbstractTickableSoundInstance::tick);
		soundManager.removeIf(AbstractTickableSoundInstance::isStopped);
		ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
	}

	public static class SoundManager extends ArrayList<AbstractTickableSoundInstance> {
		public void play(AbstractTickableSoundInstance sound) { add(sound); }
		public void stop(AbstractTickableSoundInstance sound) { remove(sound); }
		public boolean isActive(AbstractTickableSoundInstance sound) { return contains(sound); }
	}
}
