// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
	private final Map<Item, Integer> cooldowns = new HashMap<>();
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand;
	private int attackStrengthTicker;

	public Player(Level level) { super(null, level); }
	public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	public ItemStack getWeaponItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public boolean isOnCooldown(Item item) { return cooldowns.containsKey(item); }
	public void addCooldown(Item item, int ticks) { cooldowns.put(item, ticks); }
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; }

	public float getAttackStrengthScale(float partialTick) {
		return Math.min(1, (attackStrengthTicker + partialTick) * (4 + getWeaponItem().getItem().properties.attackSpeed) / 20);
	}

	public void attack(Entity target) {
		float strength = getAttackStrengthScale(0.5f);
		// Applies only base damage times strength; Minecraft also adds critical hits, enchantments
		// and knockback.
		target.hurt(level().damageSources().playerAttack(this), (1 + getWeaponItem().getItem().properties.attackDamage) * strength);
		attackStrengthTicker = 0;
	}

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		usedHand = hand;
	}

	public void releaseUsingItem() {
		// Always passes zero remaining ticks, unlike Minecraft.
		useItem.getItem().releaseUsing(useItem, level(), this, 0);
		stopUsingItem();
	}

	@Override public void tick() {
		super.tick();
		attackStrengthTicker++;
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
		if (isUsingItem() && getItemInHand(usedHand) != useItem) stopUsingItem();
		if (isUsingItem()) useItem.getItem().onUseTick(level(), this, useItem, 0);
	}
}
