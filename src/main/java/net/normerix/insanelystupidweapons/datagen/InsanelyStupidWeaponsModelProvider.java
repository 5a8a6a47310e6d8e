/*
 * Feeds item models into data generation: blocks get nothing, and each of the three items gets one
 * flat model, the Glock19 item on the generated parent and the chainsaw and gravity dagger on the
 * handheld one.
 */
package net.normerix.insanelystupidweapons.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.normerix.insanelystupidweapons.items.ISWItems;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;

public class InsanelyStupidWeaponsModelProvider extends FabricModelProvider {
    public InsanelyStupidWeaponsModelProvider(FabricPackOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
        itemModelGenerator.generateFlatItem(ISWItems.GLOCK19, ModelTemplates.FLAT_ITEM);
        // Each call writes models/item/<path>.json and items/<path>.json; the handheld parent
        // shows the item held angled like a tool.
        itemModelGenerator.generateFlatItem(ISWItems.CHAINSAW, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerator.generateFlatItem(ISWItems.GRAVITY_DAGGER, ModelTemplates.FLAT_HANDHELD_ITEM);
    }
}
