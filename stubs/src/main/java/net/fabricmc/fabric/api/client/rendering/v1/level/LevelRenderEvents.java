// Fabric API stand-in.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class LevelRenderEvents {
	public static final Event<StartMain> START_MAIN = new Event<>();

	public interface StartMain { void startMain(Minecraft client); }
}
