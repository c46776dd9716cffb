// Stand-in for the Bukkit API: a named entity at a location, with metadata.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class Entity {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
    private Location location;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Prints the move and returns nothing, unlike Bukkit, whose teleport returns whether it
     * worked.
     */
    public void teleport(Location location) {
        this.location = location.clone();
        System.out.println(name + " -> " + location);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntitiesByClass(Entity.class).stream().filter(entity -> entity != this
                && Math.abs(entity.location.getX() - location.getX()) <= x
                && Math.abs(entity.location.getY() - location.getY()) <= y
                && Math.abs(entity.location.getZ() - location.getZ()) <= z).toList();
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
        System.out.println(name + " metadata " + key + " set");
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    /**
     * The plugin is ignored, so any plug-in's value for the key goes, unlike Bukkit, which removes
     * only this plugin's value.
     */
    public void removeMetadata(String key, Plugin plugin) {
        if (metadata.remove(key) != null) {
            System.out.println(name + " metadata " + key + " removed");
        }
    }
}
