// Fabric API stand-in.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;

public class FabricDataGenerator {
	private final List<Function<FabricPackOutput, ? extends FabricModelProvider>> providers = new ArrayList<>();
	private final FabricPackOutput output;

	public FabricDataGenerator(Path folder) { output = new FabricPackOutput(folder); }
	public Pack createPack() { return new Pack(); }
	/**
	 * Called by hand here; Fabric runs providers itself after the entrypoints.
	 */
	public void run() { providers.forEach(factory -> factory.apply(output).run()); }

	public class Pack {
		public void addProvider(Function<FabricPackOutput, ? extends FabricModelProvider> factory) { providers.add(factory); }
	}
}
