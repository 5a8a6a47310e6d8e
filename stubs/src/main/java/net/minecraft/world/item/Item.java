// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	public final Properties properties;

	public Item(Properties properties) { this.properties = properties; }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseTicks) {}
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int remainingUseTicks) { return false; }
	@Override public String toString() { return properties.id.identifier().toString(); }

	public static class Properties {
		public ResourceKey<Item> id;
		public float useCooldownSeconds, attackDamage, attackSpeed;

		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		/**
		 * Stack size and components are ignored in this stub.
		 */
		public Properties stacksTo(int maxStackSize) { return this; }
		public Properties useCooldown(float seconds) { useCooldownSeconds = seconds; return this; }
		public Properties component(Identifier type, Object value) { return this; }

		/**
		 * Stores raw numbers, where Minecraft builds attribute modifiers and tool components.
		 */
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
			this.attackDamage = material.attackDamageBonus() + attackDamage;
			this.attackSpeed = attackSpeed;
			return this;
		}
	}
}
