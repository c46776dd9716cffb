// Stand-in for the Bukkit API: an item, whose meta counts once it holds custom model data.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final ItemMeta meta = new ItemMeta();

    public boolean hasItemMeta() {
        return meta.hasCustomModelData();
    }

    public ItemMeta getItemMeta() {
        return meta;
    }
}
