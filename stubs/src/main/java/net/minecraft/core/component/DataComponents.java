// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;

public class DataComponents {
	/**
	 * An Identifier here, not a DataComponentType.
	 */
	public static final Identifier UNBREAKABLE = Identifier.withDefaultNamespace("unbreakable");
}
