// Stand-in for the Bukkit API: a world, the server's entities in it and the particles spawned there.
package org.bukkit;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.event.world.WorldLoadEvent;

public class World {
    private final String name;
    boolean loaded;
    public final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void load() {
        loaded = true;
        Bukkit.getPluginManager().callEvent(new WorldLoadEvent(this));
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
        return Bukkit.getServer().entities.values().stream().filter(entity -> entity.getWorld() == this && type.isInstance(entity))
                .map(type::cast).toList();
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        spawnParticle(particle, location.getX(), location.getY(), location.getZ(), count);
    }

    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, x, y, z, count);
    }

    /**
     * Counts one per call whatever the count and prints it; offsets and data are ignored, unlike
     * Bukkit, which spawns count particles spread by the offsets.
     */
    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
        particles.merge(particle, 1, Integer::sum);
        System.out.println("particle " + particle + " " + count + " " + new Location(this, x, y, z));
    }
}
