// Minecraft stand-in: the ground is at y = 0.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private float health = 20;
	private double ySpeed;
	private DamageSource lastDamageSource;

	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public float getHealth() { return health; }
	public DamageSource getLastDamageSource() { return lastDamageSource; }
	public boolean isDeadOrDying() { return health <= 0; }
	@Override public boolean isAlive() { return !isDeadOrDying(); }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	/**
	 * Replaces any existing instance, unlike Minecraft, which merges it with the new one.
	 */
	public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.getEffect(), effect) != effect; }
	protected void onEffectsRemoved(Collection<MobEffectInstance> removed) {}
	public double getEffectiveGravity() { return hasEffect(MobEffects.SLOW_FALLING) ? 0.01 : 0.08; }

	@Override public boolean hurt(DamageSource source, float amount) {
		// Any invulnerability blocks the hit, unlike Minecraft, which lets a larger hit through.
		if (invulnerableTime > 0 || isDeadOrDying()) return false;
		health = Math.max(0, health - amount);
		lastDamageSource = source;
		invulnerableTime = 10;
		return true;
	}

	protected void travelInAir(Vec3 input) {
		MobEffectInstance levitation = getEffect(MobEffects.LEVITATION);
		if (levitation != null) ySpeed += (0.05 * (levitation.getAmplifier() + 1) - ySpeed) * 0.2;
		else ySpeed -= getEffectiveGravity();
		if (getY() + ySpeed < 0) ySpeed = -getY();
		setPos(getX(), getY() + ySpeed, getZ());
	}

	@Override public void tick() {
		if (invulnerableTime > 0) invulnerableTime--;
		List<MobEffectInstance> expired = new ArrayList<>();
		effects.values().removeIf(effect -> !effect.tick() && expired.add(effect));
		if (!expired.isEmpty()) onEffectsRemoved(expired);
		travelInAir(Vec3.ZERO);
	}
}
