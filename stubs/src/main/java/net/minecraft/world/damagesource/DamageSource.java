// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

/**
 * Holds one entity, where Minecraft keeps a causing and a direct entity.
 */
public record DamageSource(Holder<DamageType> typeHolder, Entity entity) {
	public DamageSource(Holder<DamageType> type) { this(type, null); }
	public DamageType type() { return typeHolder.value(); }
	public Entity getEntity() { return entity; }
}
