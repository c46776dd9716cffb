// Stand-in for the Bukkit API: a villager.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends AbstractVillager {
    public Villager(String name, Location location) {
        super(name, location);
    }
}
