/*
 * Holds resource keys for damage types in the mod namespace. Damage types are data-driven, so a
 * key only names an entry that must come from data files loaded at runtime.
 */
package net.normerix.insanelystupidweapons.damage;

import net.normerix.insanelystupidweapons.InsanelyStupidWeapons;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class ISWDamageTypes {
    public static final ResourceKey<DamageType> SPACE =
            ResourceKey.create(
                    Registries.DAMAGE_TYPE,
                    Identifier.fromNamespaceAndPath(
                            InsanelyStupidWeapons.MOD_ID,
                            "space"
                    )
            );
}
