// Fabric API stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {
	/**
	 * Returns the tab itself here, not a builder.
	 */
	public static CreativeModeTab builder() { return new CreativeModeTab(); }
}
