// Stand-in for the Bukkit API: a villager is about to acquire a trade.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractVillager;
import org.bukkit.inventory.MerchantRecipe;

public class VillagerAcquireTradeEvent {
    private final AbstractVillager villager;
    private final MerchantRecipe recipe = new MerchantRecipe(0, 12, 2);

    public VillagerAcquireTradeEvent(AbstractVillager villager) {
        this.villager = villager;
    }

    public AbstractVillager getEntity() {
        return villager;
    }

    public MerchantRecipe getRecipe() {
        return recipe;
    }
}
