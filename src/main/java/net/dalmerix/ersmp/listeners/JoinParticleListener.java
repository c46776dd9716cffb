/*
 * Shows a firework-particle burst around each joining player. 500 particles are sent out from head
 * height in random directions at random speeds.
 */
package net.dalmerix.ersmp.listeners;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.util.Vector;

public class JoinParticleListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        showFireworkExplosionEffect(player);
    }

    private void showFireworkExplosionEffect(Player player) {
        double x = player.getLocation().getX();
        // 1.5 blocks above the feet puts the burst near the head.
        double y = player.getLocation().getY() + 1.5;
        double z = player.getLocation().getZ();

        int particleCount = 500;
        for (int i = 0; i < particleCount; i++) {
            double offsetX = Math.random() * 2 - 1;
            double offsetY = Math.random() * 2 - 1;
            double offsetZ = Math.random() * 2 - 1;
            // A random point in a 2×2×2 cube becomes a unit direction, then gets a speed from 0.5
            // to 2.0.
            Vector direction = new Vector(offsetX, offsetY, offsetZ).normalize().multiply(Math.random() * 1.5 + 0.5);
            // With count 0, spawnParticle treats the three offsets as one particle's motion, so
            // each call fires a single moving spark.
            player.getWorld().spawnParticle(Particle.FIREWORK, x, y, z, 0, direction.getX(), direction.getY(), direction.getZ());
        }

        // One extra particle is spawned with count 1 at the burst centre.
        player.getWorld().spawnParticle(Particle.FIREWORK, x, y, z, 1);
    }
}
