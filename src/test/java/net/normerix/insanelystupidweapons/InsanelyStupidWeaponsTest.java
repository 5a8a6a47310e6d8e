/*
 * Drives the mod end to end: one boot runs the main and client entrypoints, then each test builds
 * its own server level, spawns mobs and players with the helpers at the bottom, and moves time by
 * calling tick or renderFrame a counted number of times. Assertions read health, effects,
 * positions and the sounds and particles the level records. The Minecraft instance is one static
 * object for all tests, and startClientUse swaps in a new client level and player each time it
 * runs.
 */
package net.normerix.insanelystupidweapons;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.normerix.insanelystupidweapons.effect.ISWEffects.LIGHTENED;
import static net.normerix.insanelystupidweapons.items.ISWItems.*;
import static net.normerix.insanelystupidweapons.sounds.CustomSounds.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Boots the mod as client through the stand-in loader; players stand at the origin facing +z. */
class InsanelyStupidWeaponsTest {
	private final ServerLevel level = new ServerLevel();
	private final Minecraft mc = Minecraft.getInstance();

	@BeforeAll
	static void boot() throws Exception {
		Launcher.main(new String[] {"client"});
	}

	@Test
	void startRegistersEverythingAndFillsBothTabs() {
		String all = "[insanelystupidweapons:glock19, insanelystupidweapons:chainsaw, insanelystupidweapons:gravity_dagger]";
		// Item and effect keys print in insertion order, so this also pins the order of
		// registration; the trailing 5 is the number of sound events.
		assertEquals(all + "[insanelystupidweapons:lightened]5", ITEM.keySet() + "" + MOB_EFFECT.keySet() + SOUND_EVENT.size());
		assertEquals(all + all, CREATIVE_MODE_TAB.get(InsanelyStupidWeapons.id("creative_tab")).getDisplayItems() + "" + CREATIVE_MODE_TAB.get(Identifier.withDefaultNamespace("combat")).getDisplayItems());
	}

	@Test
	void chainsawCutsMobsOnTheRayEveryThirdTickAndANewUseCountsAfresh() {
		Player player = holding(new Player(level), CHAINSAW);
		LivingEntity target = mob(0, 2), outOfReach = mob(0, 5), offRay = mob(1.2, 2);
		use(player);
		repeat(2, player::tick);
		assertEquals(20, target.getHealth());
		repeat(8, player::tick);
		player.releaseUsingItem();
		use(player);
		repeat(2, player::tick);
		// Over 10 ticks of the first use and 2 of the second the target loses 9 health in all,
		// while the mobs at z 5 and x 1.2 stay at 20.
		assertEquals(List.of(11f, 20f, 20f), List.of(target.getHealth(), outOfReach.getHealth(), offRay.getHealth()));
		assertEquals(List.of(CHAINSAW_REV, CHAINSAW_END, CHAINSAW_REV), level.sounds);
		assertSame(player, target.getLastDamageSource().getEntity());
	}

	@Test
	void chainsawRunLoopStartsOnTheEighteenthUseTickOnceAndStopsOnReleaseOrWhenUseStops() {
		startClientUse(CHAINSAW, 17);
		assertTrue(mc.getSoundManager().isEmpty());
		// Ten more ticks must add exactly one looping sound, not one per tick.
		repeat(10, mc::tick);
		assertEquals(1, mc.getSoundManager().size());
		mc.player.releaseUsingItem();
		mc.tick();
		// Release clears the loop within one tick, and the client level records no end sound for
		// it.
		assertTrue(mc.getSoundManager().isEmpty() && mc.level.sounds.equals(List.of(CHAINSAW_REV)));
		startClientUse(CHAINSAW, 18);
		// Emptying the hand, with no release, must also clear the loop, and this path does record
		// the end sound.
		mc.player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		repeat(3, mc::tick);
		assertTrue(mc.getSoundManager().isEmpty());
		assertEquals(List.of(CHAINSAW_REV, CHAINSAW_END), mc.level.sounds);
	}

	@Test
	void chargedDaggerHitsRaiseLightenedInsteadOfDamagingAndAnUnchargedHitIsNormal() {
		Player player = holding(new Player(level), GRAVITY_DAGGER);
		LivingEntity target = mob(0, 1);
		// Each round charges 20 ticks and then hits: the amplifier climbs 0, 1, 2 and holds at 2,
		// and the fourth hit leaves the duration at the 99 that target.tick counted down, so a
		// capped hit does not refresh it.
		for (String expected : List.of("0 100", "1 100", "2 100", "2 99")) {
			repeat(20, player::tick);
			player.attack(target);
			MobEffectInstance lightened = target.getEffect(LIGHTENED);
			assertEquals(expected, lightened.getAmplifier() + " " + lightened.getDuration());
			target.tick();
		}
		// The charged hits dealt no damage, and each made one particle call and one sound.
		assertEquals(List.of(20f, 4, 4), List.of(target.getHealth(), level.particles.size(), level.sounds.size()));
		LivingEntity other = mob(0, 1);
		// A fresh player has not charged, so its hit hurts and adds neither effect nor particles.
		holding(new Player(level), GRAVITY_DAGGER).attack(other);
		assertTrue(other.getHealth() < 20 && !other.hasEffect(LIGHTENED) && level.particles.size() == 4);
	}

	@Test
	void lightenedLevelsFallSlowerRiseAndRiseFastThenLevelTwoKillsWithSpaceDamageWhenItRunsOut() {
		LivingEntity none = lightened(-1), zero = lightened(0), one = lightened(1), two = lightened(2);
		level.tick();
		assertTrue(none.getY() < zero.getY() && zero.getY() < 100, "level 0 falls slower");
		assertTrue(one.getY() > 100 && two.getY() - 100 > 10 * (one.getY() - 100), "level 1 rises, level 2 far faster");
		// 99 more ticks make 100, the effect's full duration, so it has run out, yet level two's
		// kill only lands once getServer().tick() runs the queued server tasks.
		repeat(99, level::tick);
		assertTrue(two.isAlive() && !two.hasEffect(LIGHTENED));
		level.getServer().tick();
		assertEquals("space", two.getLastDamageSource().type().msgId());
		assertTrue(!two.isAlive() && one.isAlive());
	}

	@Test
	void glockHitsOnlyTheNearestMobOnTheRayInRangeAndTheCooldownHoldsTheNextShotFor50Ticks() {
		// Present alone for the first shot and past the 64-block range, so that shot hits nothing.
		LivingEntity outOfRange = mob(0, 70);
		Player shooter = holding(new Player(level), GLOCK19);
		use(shooter);
		// Spawned after the first shot, so only the second can reach them; the mob at z 10 shields
		// the one at z 20.
		LivingEntity behind = mob(0, 20), near = mob(0, 10), offRay = mob(1.2, 5);
		// 49 ticks after a shot, use still returns FAIL; the 50th tick frees it.
		repeat(49, level::tick);
		assertEquals(InteractionResult.FAIL, use(shooter));
		level.tick();
		use(shooter);
		assertEquals(List.of(20f, 12f, 20f, 20f), List.of(outOfRange.getHealth(), near.getHealth(), behind.getHealth(), offRay.getHealth()));
		assertEquals(List.of(ITEM_GUNSHOT, ITEM_GUNSHOT), level.sounds);
	}

	@Test
	void glockRecoilRaisesTheViewOverFramesThenStops() {
		startClientUse(GLOCK19, 0);
		// One shot queues 6 degrees: the first frame kicks 1.8 and the next 1.26, and on the 13th
		// frame the last sliver under 0.1 goes whole, so frames 101 and 102 read the same pitch,
		// near -6.
		float[] pitch = new float[103];
		for (int i = 0; i < pitch.length; i++) {
			mc.renderFrame();
			pitch[i] = mc.player.getXRot();
		}
		assertTrue(pitch[0] < 0 && pitch[1] < pitch[0] && pitch[101] < -5 && pitch[101] == pitch[102]);
	}

	@Test
	void datagenWritesAModelAndItemDefinitionPerItem(@TempDir Path dir) throws Exception {
		FabricDataGenerator generator = new FabricDataGenerator(dir);
		Launcher.run("fabric-datagen", generator);
		generator.run();
		// Launcher.run hands this generator to the datagen entrypoint and generator.run writes
		// into the temp dir; the second word is the parent each item expects.
		for (String item : List.of("glock19 generated", "chainsaw handheld", "gravity_dagger handheld")) {
			String[] name = item.split(" ");
			String model = "\"insanelystupidweapons:item/" + name[0] + "\"", path = "assets/insanelystupidweapons/%s/" + name[0] + ".json";
			assertEquals("{\"parent\":\"minecraft:item/" + name[1] + "\",\"textures\":{\"layer0\":" + model + "}}", Files.readString(dir.resolve(path.formatted("models/item"))));
			assertEquals("{\"model\":{\"type\":\"minecraft:model\",\"model\":" + model + "}}", Files.readString(dir.resolve(path.formatted("items"))));
		}
	}

	private LivingEntity mob(double x, double z) {
		LivingEntity mob = new LivingEntity(null, level);
		mob.setPos(x, 0, z);
		level.addFreshEntity(mob);
		return mob;
	}

	/**
	 * Lifted to y 100 so falling and rising can be measured; a negative amplifier adds no effect,
	 * giving a plain falling baseline.
	 */
	private LivingEntity lightened(int amplifier) {
		LivingEntity mob = mob(0, 0);
		mob.setPos(0, 100, 0);
		if (amplifier >= 0) mob.addEffect(new MobEffectInstance(LIGHTENED, 100, amplifier));
		return mob;
	}

	private static <P extends Player> P holding(P player, Item item) {
		player.setItemInHand(MAIN_HAND, new ItemStack(item));
		player.level().addFreshEntity(player);
		return player;
	}

	private static InteractionResult use(Player player) {
		return player.getItemInHand(MAIN_HAND).use(player.level(), player, MAIN_HAND);
	}

	private static void repeat(int times, Runnable action) {
		for (int i = 0; i < times; i++) action.run();
	}

	private void startClientUse(Item item, int ticks) {
		// Level(true) is client side, so use takes the items' client branches; the previous test's
		// level is dropped.
		mc.level = new Level(true);
		mc.player = holding(new LocalPlayer(mc.level), item);
		use(mc.player);
		repeat(ticks, mc::tick);
	}
}
