/*
 * A harmful status effect with only a category and a particle colour and no tick behaviour of its
 * own.
 */
package net.normerix.insanelystupidweapons.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LightenedStatusEffect extends MobEffect {
    protected LightenedStatusEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B2E94);
    }
}
