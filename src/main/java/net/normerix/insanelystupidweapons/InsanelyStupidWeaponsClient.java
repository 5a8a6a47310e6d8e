/*
 * Hooks per-client work into Fabric events: the Glock19 hook runs at the start of main level
 * rendering, so once per rendered frame, and the Chainsaw hook runs at the end of each client
 * tick.
 */
package net.normerix.insanelystupidweapons;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.normerix.insanelystupidweapons.items.Chainsaw;
import net.normerix.insanelystupidweapons.items.Glock19;

public final class InsanelyStupidWeaponsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LevelRenderEvents.START_MAIN.register(ctx -> Glock19.clientTick());
        ClientTickEvents.END_CLIENT_TICK.register(client -> Chainsaw.clientTick());
    }
}
