// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * Keeps only the damage bonus.
 */
public record ToolMaterial(float attackDamageBonus) {
	public static final ToolMaterial WOOD = new ToolMaterial(0);
}
