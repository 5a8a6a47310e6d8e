// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
	/**
	 * Exact Math.sin here; the game uses a lookup table.
	 */
	public static float sin(float radians) { return (float) Math.sin(radians); }
	public static float cos(float radians) { return (float) Math.cos(radians); }
}
