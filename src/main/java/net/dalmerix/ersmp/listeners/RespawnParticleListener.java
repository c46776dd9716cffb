/*
 * Plays a small firework puff one block above the spot where a player respawns. It spawns 20 slow
 * sparks, with speeds from 0.1 to 0.3, plus one centre particle.
 */
package net.dalmerix.ersmp.listeners;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.util.Vector;

public class RespawnParticleListener implements Listener {

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // The event's respawn location is used rather than the player's current spot.
        showRespawnFireworkEffect(event.getRespawnLocation());
    }

    private void showRespawnFireworkEffect(Location location) {
        double x = location.getX();
        double y = location.getY() + 1;
        double z = location.getZ();

        int particleCount = 20;
        for (int i = 0; i < particleCount; i++) {
            double offsetX = Math.random() * 0.2 - 0.1;
            double offsetY = Math.random() * 0.2 - 0.1;
            double offsetZ = Math.random() * 0.2 - 0.1;
            // The ±0.1 offsets are normalized, so they only set the direction; the random
            // multiplier alone sets the speed.
            Vector direction = new Vector(offsetX, offsetY, offsetZ).normalize().multiply(Math.random() * 0.2 + 0.1);
            location.getWorld().spawnParticle(Particle.FIREWORK, x, y, z, 0, direction.getX(), direction.getY(), direction.getZ());
        }

        location.getWorld().spawnParticle(Particle.FIREWORK, x, y, z, 1);
    }
}
