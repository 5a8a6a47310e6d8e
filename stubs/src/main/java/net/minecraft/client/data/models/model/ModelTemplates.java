// Minecraft stand-in.
package net.minecraft.client.data.models.model;

public class ModelTemplates {
	/**
	 * Plain parent ids here; the game's fields are ModelTemplate objects.
	 */
	public static final String FLAT_ITEM = "minecraft:item/generated";
	public static final String FLAT_HANDHELD_ITEM = "minecraft:item/handheld";
}
