// Stand-in for the Bukkit API: a wandering trader.
package org.bukkit.entity;

import org.bukkit.Location;

public class WanderingTrader extends AbstractVillager {
    public WanderingTrader(String name, Location location) {
        super(name, location);
    }
}
