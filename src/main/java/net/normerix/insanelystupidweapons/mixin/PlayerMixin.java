/*
 * Turns a fully charged attack with the gravity dagger into a stacking Lightened effect instead of
 * a normal hit. The injection runs in Player.attack at the getAttackStrengthScale call. When it
 * applies, it spawns glow particles and plays a beacon sound on the server. It then raises
 * Lightened on a living target and cancels the rest of attack, so no ordinary damage is dealt.
 */
package net.normerix.insanelystupidweapons.mixin;

import net.normerix.insanelystupidweapons.effect.ISWEffects;
import net.normerix.insanelystupidweapons.items.ISWItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends Entity {
    public PlayerMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow public abstract float getAttackStrengthScale(float f);

    @Shadow public abstract ItemStack getWeaponItem();

    @Inject(method = "attack", at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/player/Player;getAttackStrengthScale(F)F"), cancellable = true)
    private void checkAttackStrengthForISW(Entity entity, CallbackInfo ci) {
        // Both conditions must hold: charge above 0.9 and the dagger held. Weaker or other hits
        // continue through the vanilla attack.
        if (getAttackStrengthScale(0.5f) > 0.9f && getWeaponItem().is(ISWItems.GRAVITY_DAGGER)) {
            // The target's facing becomes an x/z spread for the particles. Yaw 0 gives (0, 1), and
            // yaw 90 gives (-1, 0).
            double dx = -Mth.sin(entity.getYRot() * Mth.DEG_TO_RAD);
            double dz = Mth.cos(entity.getYRot() * Mth.DEG_TO_RAD);
            if(entity.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.GLOW, entity.getX(), entity.getY(0.5), entity.getZ(),10,dx,1,dz,0);
                serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.BEACON_ACTIVATE, this.getSoundSource(), 1.0F, 1.0F);
            }
            if (entity instanceof LivingEntity livingEntity){
                // Each hit raises the amplifier one step (0, then 1, then 2) and resets the
                // duration to 100 ticks. At amplifier 2 nothing is re-added, so the effect runs
                // out, and its removal triggers the kill in LivingEntityMixin.
                if (!livingEntity.hasEffect(ISWEffects.LIGHTENED)) {
                    livingEntity.addEffect(new MobEffectInstance(ISWEffects.LIGHTENED, 100, 0));
                } else if (livingEntity.getEffect(ISWEffects.LIGHTENED).getAmplifier() == 0) {
                    livingEntity.addEffect(new MobEffectInstance(ISWEffects.LIGHTENED, 100, 1));
                } else if (livingEntity.getEffect(ISWEffects.LIGHTENED).getAmplifier() == 1) {
                    livingEntity.addEffect(new MobEffectInstance(ISWEffects.LIGHTENED, 100, 2));
                }
            }
            // Cancels for any target, not just living ones.
            ci.cancel();
        }
    }
}
