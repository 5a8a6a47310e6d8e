// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	public int invulnerableTime;
	private final Level level;
	private double x, y, z;
	private float yRot, xRot;

	public Entity(EntityType<?> type, Level level) { this.level = level; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	/**
	 * Uses a fixed 1.8 height, where Minecraft uses the entity's own dimensions.
	 */
	public double getY(double heightScale) { return y + 1.8 * heightScale; }
	public double getZ() { return z; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
	public Vec3 getEyePosition() { return new Vec3(x, y + 1.62, z); }
	/**
	 * Fixed values here, unlike Minecraft, which tracks removal and death.
	 */
	public boolean isRemoved() { return false; }
	public boolean isAlive() { return true; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public void tick() {}

	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
