/*
 * Registers the mod's status effects. Registration happens in a static field initializer, so the
 * class must be loaded before registries freeze.
 */
package net.normerix.insanelystupidweapons.effect;

import net.normerix.insanelystupidweapons.InsanelyStupidWeapons;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;

public class ISWEffects {
    public static final Holder<MobEffect> LIGHTENED = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
            InsanelyStupidWeapons.id("lightened"), new LightenedStatusEffect());

    /**
     * Empty on purpose: calling it forces the class to load, which runs the LIGHTENED
     * registration.
     */
    public static void initialize() {
    }
}
