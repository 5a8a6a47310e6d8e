/*
 * Data generation entry point that creates one pack and adds the model provider to it, so item
 * models are produced by running the data generator.
 */
package net.normerix.insanelystupidweapons;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.normerix.insanelystupidweapons.datagen.InsanelyStupidWeaponsModelProvider;

public class InsanelyStupidWeaponsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(InsanelyStupidWeaponsModelProvider::new);
    }
}
