// Minecraft stand-in.
package net.minecraft.client.data.models;

import java.io.*;
import java.nio.file.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
	private final Path output;

	public ItemModelGenerators(Path output) { this.output = output; }

	/**
	 * The game takes a ModelTemplate and gathers its output; here a parent string writes both
	 * files at once.
	 */
	public void generateFlatItem(Item item, String parent) {
		Identifier id = item.properties.id.identifier();
		String model = "\"" + id.namespace() + ":item/" + id.path() + "\"";
		write(id, "models/item", "{\"parent\":\"" + parent + "\",\"textures\":{\"layer0\":" + model + "}}");
		write(id, "items", "{\"model\":{\"type\":\"minecraft:model\",\"model\":" + model + "}}");
	}

	private void write(Identifier id, String folder, String json) {
		Path file = output.resolve("assets/" + id.namespace() + "/" + folder + "/" + id.path() + ".json");
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
