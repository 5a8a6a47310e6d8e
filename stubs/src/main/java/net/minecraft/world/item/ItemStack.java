// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));
	private final Item item;

	public ItemStack(Item item) { this.item = item; }
	public Item getItem() { return item; }
	/**
	 * Only the EMPTY instance counts as empty, unlike Minecraft, which also checks for air and a
	 * zero count.
	 */
	public boolean isEmpty() { return this == EMPTY; }
	public boolean is(Item item) { return this.item == item; }
	@Override public String toString() { return item.toString(); }

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (player.isOnCooldown(item)) return InteractionResult.FAIL;
		InteractionResult result = item.use(level, player, hand);
		if (result != InteractionResult.PASS && item.properties.useCooldownSeconds > 0) player.addCooldown(item, Math.round(item.properties.useCooldownSeconds * 20));
		return result;
	}
}
