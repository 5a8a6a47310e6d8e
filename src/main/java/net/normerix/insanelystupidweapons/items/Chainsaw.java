/*
 * Holding use on a chainsaw revs it and then damages living entities in front of the player. Both
 * the logical client and the logical server count use ticks in the shared USE_TICKS map. The
 * client starts a looping run sound once the rev-up threshold is reached, and the server deals
 * damage on every third tick along a short eye ray. releaseUsing clears the state and plays the
 * end sound. clientTick cleans up when use stops on the client without releaseUsing.
 */
package net.normerix.insanelystupidweapons.items;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.normerix.insanelystupidweapons.sounds.CustomSoundInstance;
import net.normerix.insanelystupidweapons.sounds.CustomSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

public class Chainsaw extends Item {

    /**
     * Damage fires when ticksUsed is 3, 6, 9 and so on, so the first hit lands three ticks after
     * use starts.
     */
    private static final int DAMAGE_INTERVAL = 3;
    /**
     * Reach in blocks, measured from the eye along the look vector.
     */
    private static final double RANGE = 3.5;
    /**
     * The client waits this many counted ticks before it starts the looping run sound. The
     * one-shot rev sound from use covers the gap.
     */
    private static final int REV_UP_TICKS = 18;
    private static final float DAMAGE    = 3.0f;

    /**
     * Client-side only: tracks each player's looping sound so that later ticks can check whether
     * it is still playing and stop it. Entries are removed in releaseUsing and clientTick.
     */
    private static final Map<Player, CustomSoundInstance> ACTIVE_SOUNDS = new HashMap<>();

    /**
     * In single-player the integrated server and the client share this static map from different
     * threads, which is why it is synchronized. Weak keys let Player objects that are no longer
     * referenced drop out.
     */
    private static final Map<Player, Integer> USE_TICKS = Collections.synchronizedMap(new WeakHashMap<>());

    public Chainsaw(Properties properties) {
        super(properties);
    }

    @Override
    public @NonNull InteractionResult use(Level level, Player user, InteractionHand hand) {
        // A null player means the sound goes to everyone nearby, including the user.
        level.playSound(null, user.getX(), user.getY(), user.getZ(),
                CustomSounds.CHAINSAW_REV,
                SoundSource.PLAYERS, 0.8f, 1.0f);
        // Reset to 0 so that the first onUseTick merge yields 1.
        USE_TICKS.put(user, 0);
        user.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        if (!(user instanceof Player player)) return;

        // merge stores 1 if no entry exists, otherwise it adds 1, and it returns the new count.
        // Client and server entries are separate because their Player objects differ.
        int ticksUsed = USE_TICKS.merge(player, 1, Integer::sum);

        if (level.isClientSide()) {
            // start run loop after REV_UP_TICKS if not already playing
            if (ticksUsed >= REV_UP_TICKS) {
                // A stored instance can stop on its own; if the sound manager no longer reports it
                // active, it is stopped and replaced so the loop restarts.
                var existing = ACTIVE_SOUNDS.get(player);
                boolean alreadyPlaying = existing != null &&
                        net.minecraft.client.Minecraft.getInstance()
                                .getSoundManager()
                                .isActive(existing);
                if (!alreadyPlaying) {
                    if (existing != null) {
                        net.minecraft.client.Minecraft.getInstance()
                                .getSoundManager()
                                .stop(existing);
                    }
                    var instance = new CustomSoundInstance(
                            player,
                            CustomSounds.CHAINSAW_RUN,
                            SoundSource.NEUTRAL
                    );
                    net.minecraft.client.Minecraft.getInstance()
                            .getSoundManager()
                            .play(instance);
                    ACTIVE_SOUNDS.put(player, instance);
                }
            }
            return;
        }

        // server: damage logic

        if (ticksUsed % DAMAGE_INTERVAL != 0) return;

        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0f);
        Vec3 end = eye.add(look.scale(RANGE));

        // Broad phase: the player's box is swept along the reach vector and padded by one block.
        // The player is passed in so that it is excluded from the results.
        AABB searchBox = player.getBoundingBox()
                .expandTowards(look.scale(RANGE))
                .inflate(1.0);

        List<Entity> entities = level.getEntities(player,
                searchBox,
                e -> e instanceof LivingEntity && e.isAlive()
        );

        for (Entity entity : entities) {
            // Narrow phase: the entity counts as hit only if the eye-to-end segment crosses its
            // box grown by 0.3.
            AABB hitbox = entity.getBoundingBox().inflate(0.3);
            if (hitbox.clip(eye, end).isPresent()) {
                // Clearing the immunity window lets a hit every three ticks register, instead of
                // being ignored until the previous hit's invulnerability runs out.
                entity.invulnerableTime = 0;
                DamageSource source = level.damageSources().playerAttack(player);
                entity.hurt(source, DAMAGE);
            }
        }
    }

    @Override
    public boolean releaseUsing(
            ItemStack stack,
            Level level,
            LivingEntity user,
            int remainingUseTicks
    ) {
        if (user instanceof Player player) {
            // Removing the entry here on the client makes clientTick's remove return null, so
            // clientTick does not play the end sound a second time.
            USE_TICKS.remove(player);
            if (level.isClientSide()) {
                var instance = ACTIVE_SOUNDS.remove(player);
                if (instance != null) {
                    net.minecraft.client.Minecraft.getInstance()
                            .getSoundManager()
                            .stop(instance);
                }
            }
        }
        // Only the server plays the end sound. With a null player it reaches the user as well.
        if (!level.isClientSide()) {
            level.playSound(null, user.getX(), user.getY(), user.getZ(),
                    CustomSounds.CHAINSAW_END,
                    SoundSource.PLAYERS, 0.8f, 1.0f);
        }
        return false;
    }

    /**
     * Called at the end of every client tick. It handles the local player stopping chainsaw use
     * while a USE_TICKS entry remains, meaning releaseUsing did not clear it on this side.
     */
    public static void clientTick() {
        var mc = net.minecraft.client.Minecraft.getInstance();
        net.minecraft.client.player.LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return;

        boolean usingChainsaw = player.isUsingItem()
                && (player.getUseItem().getItem() instanceof Chainsaw);

        // remove returns non-null only while a use is still tracked, so this block runs once per
        // stop and then no longer matches.
        if (!usingChainsaw && USE_TICKS.remove(player) != null) {
            var instance = ACTIVE_SOUNDS.remove(player);
            if (instance != null) {
                mc.getSoundManager().stop(instance);
            }
            // Passing the local player as the source makes the client level play the sound for
            // this client only.
            mc.level.playSound(player, player.getX(), player.getY(), player.getZ(),
                    CustomSounds.CHAINSAW_END,
                    SoundSource.PLAYERS, 0.8f, 1.0f);
        }
    }
}
