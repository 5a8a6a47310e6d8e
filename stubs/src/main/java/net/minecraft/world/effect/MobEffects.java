// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	/**
	 * Colors are zero here, unlike Minecraft.
	 */
	public static final Holder<MobEffect> SLOW_FALLING = new Holder<>(new MobEffect(MobEffectCategory.BENEFICIAL, 0));
	public static final Holder<MobEffect> LEVITATION = new Holder<>(new MobEffect(MobEffectCategory.HARMFUL, 0));
}
