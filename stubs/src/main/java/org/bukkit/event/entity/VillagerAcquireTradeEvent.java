// Stand-in for the Bukkit API: a villager is about to acquire a trade.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;

public class VillagerAcquireTradeEvent {
    private final Villager villager;

    public VillagerAcquireTradeEvent(Villager villager) {
        this.villager = villager;
    }

    public Entity getEntity() {
        return villager;
    }
}
