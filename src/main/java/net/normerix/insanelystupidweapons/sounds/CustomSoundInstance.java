/*
 * A looping client sound tied to a player. The constructor sets full volume and pitch, looping
 * with no delay, and the starting position. Each tick, the sound either follows the player's
 * position or stops once the player is removed, dead or dying.
 */
package net.normerix.insanelystupidweapons.sounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class CustomSoundInstance extends AbstractTickableSoundInstance {
	private final LivingEntity entity;

	public CustomSoundInstance(Player player, SoundEvent soundEvent, SoundSource soundSource) {
		super(soundEvent, soundSource, SoundInstance.createUnseededRandom());
		this.entity = player;
		this.volume = 1.0F;
		this.pitch = 1.0F;
		this.looping = true;
		this.delay = 0;
		setPositionToEntity();
	}

	@Override
	public void tick() {
		// stop() ends playback for good. A new instance is needed to hear the sound again.
		if (this.entity == null || this.entity.isRemoved() || this.entity.isDeadOrDying()) {
			stop();
		} else {
			setPositionToEntity();
		}
	}

	@Override
	public boolean canStartSilent() {
		return true;
	}

	private void setPositionToEntity() {
		this.x = this.entity.getX();
		this.y = this.entity.getY();
		this.z = this.entity.getZ();
	}
}
