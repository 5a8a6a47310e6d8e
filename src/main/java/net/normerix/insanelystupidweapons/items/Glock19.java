/*
 * Fires an instant shot along the holder's view. On the server, use plays a sound, casts a
 * 64-block ray from the eyes and deals 8 damage, as a player attack, to the nearest living entity
 * the ray touches. On the client, use only adds 6 degrees to the static recoilLeft, which
 * clientTick, run once per rendered frame, drains into the local player's pitch a share at a time.
 */
package net.normerix.insanelystupidweapons.items;

import net.normerix.insanelystupidweapons.sounds.CustomSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

public class Glock19 extends Item {

    private static final double RANGE = 64.0;
    private static final float DAMAGE = 8.0f;
    // Degrees the view kicks up per shot; each frame plays out RECOIL_SHARE of what is left.
    private static final float RECOIL = 6.0f;
    private static final float RECOIL_SHARE = 0.3f;

    /**
     * Shared by every use on this client, so quick shots stack: two shots leave 12 degrees to play
     * out.
     */
    private static float recoilLeft;

    public Glock19(Properties properties) {
        super(properties);
    }

    @Override
    public @NonNull InteractionResult use(Level level, Player user, InteractionHand hand) {
        if (level.isClientSide()) {
            recoilLeft += RECOIL;
            return InteractionResult.SUCCESS;
        }
        level.playSound(null, user.getX(), user.getY(), user.getZ(), CustomSounds.ITEM_GUNSHOT, SoundSource.PLAYERS, 1.0f, 1.0f);

        Vec3 eye = user.getEyePosition();
        Vec3 look = user.getViewVector(1.0f);
        Vec3 end = eye.add(look.scale(RANGE));
        AABB searchBox = user.getBoundingBox().expandTowards(look.scale(RANGE)).inflate(1.0);

        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : level.getEntities(user, searchBox, e -> e instanceof LivingEntity && e.isAlive())) {
            // Each box, grown 0.3, is clipped against the eye-to-end segment, and a miss scores
            // MAX_VALUE so it never wins; squared distances keep the order, so a hit at 10 blocks
            // (100) beats one at 20 (400).
            double distance = entity.getBoundingBox().inflate(0.3).clip(eye, end).map(eye::distanceToSqr).orElse(Double.MAX_VALUE);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = entity;
            }
        }
        if (nearest != null) nearest.hurt(level.damageSources().playerAttack(user), DAMAGE);
        return InteractionResult.SUCCESS;
    }

    // Once per frame: tilts the view up by a share of the recoil left, the last bit whole.
    public static void clientTick() {
        var mc = net.minecraft.client.Minecraft.getInstance();
        net.minecraft.client.player.LocalPlayer player = mc.player;
        if (player == null || mc.level == null || recoilLeft <= 0) return;

        // From 6 degrees the kicks run 1.8, 1.26, 0.88 and so on; once under 0.1 the rest goes
        // whole, leaving exactly 0 so polling stops.
        float kick = recoilLeft < 0.1f ? recoilLeft : recoilLeft * RECOIL_SHARE;
        recoilLeft -= kick;
        player.setXRot(player.getXRot() - kick);
    }
}
