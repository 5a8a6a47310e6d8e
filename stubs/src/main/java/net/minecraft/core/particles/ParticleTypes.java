// Minecraft stand-in.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
	/**
	 * An Identifier here, not a particle type.
	 */
	public static final Identifier GLOW = Identifier.withDefaultNamespace("glow");
}
