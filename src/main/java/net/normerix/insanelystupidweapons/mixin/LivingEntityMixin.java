/*
 * Alters how the Lightened effect moves an entity and what happens when it ends. At amplifier 0 it
 * joins the hasEffect check inside getEffectiveGravity, so that check reports true. At amplifiers
 * 1 and 2 it stands in for a missing levitation instance during travelInAir, with amplifier 2
 * becoming levitation 255. When an amplifier-2 Lightened is removed, a task queued on the server
 * deals lethal SPACE damage.
 */
package net.normerix.insanelystupidweapons.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Collection;

import net.normerix.insanelystupidweapons.damage.ISWDamageTypes;
import net.normerix.insanelystupidweapons.effect.ISWEffects;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

	@Shadow public abstract boolean hasEffect(Holder<MobEffect> holder);

	@Shadow public abstract @Nullable MobEffectInstance getEffect(Holder<MobEffect> holder);

	@WrapOperation(method = "getEffectiveGravity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;hasEffect(Lnet/minecraft/core/Holder;)Z"))
	private boolean levelOneLightened(LivingEntity instance, Holder<MobEffect> effect, Operation<Boolean> original) {
		// True when the original check passes or Lightened is at amplifier 0. getEffect is reached
		// only after hasEffect confirms the effect, so it is not null here. Higher amplifiers go
		// through travelInAir instead.
		return original.call(instance, effect) || (hasEffect(ISWEffects.LIGHTENED) && this.getEffect(ISWEffects.LIGHTENED).getAmplifier() == 0);
	}

	/**
	 * Rewrites the first MobEffectInstance local stored in travelInAir. The substitute is used
	 * only when that local is null, so real levitation always takes priority.
	 */
	@ModifyVariable(method = "travelInAir", at = @At("STORE"), ordinal = 0)
	private MobEffectInstance lightened$fakeLevitation(MobEffectInstance levitationEffect) {
		LivingEntity self = (LivingEntity)(Object)this;
		if(levitationEffect == null && self.hasEffect(ISWEffects.LIGHTENED) && self.getEffect(ISWEffects.LIGHTENED).getAmplifier() >= 1) {
			MobEffectInstance lightened = self.getEffect(ISWEffects.LIGHTENED);
			int lightenedAmplifier = lightened.getAmplifier();
			// The highest Lightened level maps to an extreme levitation amplifier
			int fakeLevitationAmplifier = lightenedAmplifier == 2 ? 255 : lightenedAmplifier;
			// A one-tick duration is enough because a fresh instance is built each time the local
			// is stored. For example, Lightened 1 gives levitation 1, and Lightened 2 gives
			// levitation 255.
			return new MobEffectInstance(MobEffects.LEVITATION, 1, fakeLevitationAmplifier);
		} else {
			return levitationEffect;
		}
	}

	@Inject(method = "onEffectsRemoved", at = @At("TAIL"))
	private void insanelystupidweapons$onEffectRemoved(Collection<MobEffectInstance> effects, CallbackInfo ci) {
		LivingEntity self = (LivingEntity) (Object) this;

		// The break stops the loop at the first matching instance, so at most one kill task is
		// queued per removal.
		for (MobEffectInstance instance : effects) {
			if (instance.getEffect() == ISWEffects.LIGHTENED && instance.getAmplifier() == 2) {
				if (self.level() instanceof ServerLevel serverLevel) {
					// The damage runs later as a server task, so isAlive is checked again in case
					// the entity has died by then.
					serverLevel.getServer().execute(() -> {
						if (self.isAlive()) {
							DamageSource space = new DamageSource(
									serverLevel.registryAccess()
											  .lookupOrThrow(Registries.DAMAGE_TYPE)
											  .getOrThrow(ISWDamageTypes.SPACE)
							);
							// Float.MAX_VALUE as the amount makes the hit lethal unless something
							// else cancels the damage.
							self.hurt(space, Float.MAX_VALUE);
						}
					});
				}
				break;
			}
		}
	}
}
