// Minecraft stand-in, with damage types read from data/.
package net.minecraft.server.level;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<Identifier> particles = new ArrayList<>();
	private final MinecraftServer server = new MinecraftServer();

	public ServerLevel() { super(false); }
	public MinecraftServer getServer() { return server; }
	public ServerLevel registryAccess() { return this; }
	public ServerLevel lookupOrThrow(ResourceKey<?> registry) { return this; }

	public static class MinecraftServer extends ArrayDeque<Runnable> {
		public void execute(Runnable task) { add(task); }
		public void tick() { while (!isEmpty()) poll().run(); }
	}

	/**
	 * Only the type is kept; position, count and spread are dropped, where the game sends them to
	 * nearby players.
	 */
	public void sendParticles(Identifier type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(type); }

	@SuppressWarnings("unchecked")
	public <T> Holder<T> getOrThrow(ResourceKey<T> key) {
		Identifier id = key.identifier();
		String path = "data/" + id.namespace() + "/" + key.registry().path() + "/" + id.path() + ".json";
		InputStream in = ClassLoader.getSystemResourceAsStream(path);
		if (in == null) throw new IllegalStateException("Missing " + path);
		return new Holder<>((T) new DamageType(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().get("message_id").getAsString()));
	}
}
