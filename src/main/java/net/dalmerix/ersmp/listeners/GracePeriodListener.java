/*
 * Makes players immune to all damage for a set number of seconds after they join or respawn. The
 * join and respawn handlers tag the player with "noDamage" metadata. The damage handler cancels
 * any damage to a tagged player, and a delayed task removes the tag. The config is read once in
 * the constructor, so a changed config only applies to a new instance.
 */
package net.dalmerix.ersmp.listeners;

import net.dalmerix.ersmp.EpicRealmsSMP;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class GracePeriodListener implements Listener {

    private final EpicRealmsSMP plugin;
    private boolean gracePeriodEnabled;
    private int gracePeriodDuration; // Duration in seconds

    public GracePeriodListener(EpicRealmsSMP plugin) {
        this.plugin = plugin;
        loadGracePeriodConfig();
    }

    /**
     * A missing key falls back to its default: enabled true, 10 seconds.
     */
    private void loadGracePeriodConfig() {
        FileConfiguration config = plugin.getConfigForGracePeriod();
        gracePeriodEnabled = config.getBoolean("grace-period.enabled", true);
        gracePeriodDuration = config.getInt("grace-period.duration", 10); // Default to 10 seconds
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (gracePeriodEnabled) {
            Player player = event.getPlayer();
            applyGracePeriod(player);
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        if (gracePeriodEnabled) {
            Player player = event.getPlayer();
            applyGracePeriod(player);
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Every damage cause is cancelled while the tag exists.
            if (player.hasMetadata("noDamage")) {
                event.setCancelled(true);
            }
        }
    }

    private void applyGracePeriod(Player player) {
        player.setMetadata("noDamage", new FixedMetadataValue(plugin, true));
        // Seconds become server ticks at 20 per second, so the default 10 seconds removes the tag
        // after 200 ticks.
        Bukkit.getScheduler().runTaskLater(plugin, () -> player.removeMetadata("noDamage", plugin), gracePeriodDuration * 20L);
    }
}
