/*
 * An item with no behaviour of its own; all its stats come from the properties set in ISWItems.
 */
package net.normerix.insanelystupidweapons.items;

import net.minecraft.world.item.Item;

public class GravityDagger extends Item {
    public GravityDagger(Properties properties) {
        super(properties);
    }
}
