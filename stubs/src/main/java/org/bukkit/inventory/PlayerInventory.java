// Stand-in for the Bukkit API: a player's inventory, here only the main hand.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack itemInMainHand = new ItemStack();

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
