// Fabric API stand-in.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.*;

public abstract class FabricModelProvider {
	private final FabricPackOutput output;

	public FabricModelProvider(FabricPackOutput output) { this.output = output; }
	public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);
	public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);

	/**
	 * Writes synchronously here; Fabric's provider run returns a CompletableFuture.
	 */
	public void run() {
		generateBlockStateModels(new BlockModelGenerators());
		generateItemModels(new ItemModelGenerators(output.folder()));
	}
}
