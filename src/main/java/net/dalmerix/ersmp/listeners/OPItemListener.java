/*
 * Gives special attacks to main-hand items by their custom model data: 1 fires a red particle line
 * and 2 fires an expanding aqua ring. Each attack has its own per-player cooldown map keyed by
 * UUID. A refused attempt does nothing. An accepted one schedules staggered particle tasks and at
 * once damages living entities in a box around the caster.
 */
package net.dalmerix.ersmp.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OPItemListener implements Listener {

    private final Map<UUID, Long> bloodWaveCooldown = new HashMap<>();
    private final Map<UUID, Long> devastatorCooldown = new HashMap<>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // An empty hand gives an item without meta, so the check below skips it.
        ItemStack item = player.getInventory().getItemInMainHand();

        // Every interact action reaches here, left or right click, air or block. The cooldown in
        // each handler keeps closely repeated events from firing twice.
        if (item.hasItemMeta() && item.getItemMeta().hasCustomModelData()) {
            int customModelData = item.getItemMeta().getCustomModelData();
            switch (customModelData) {
                case 1: // Blood Wave
                    handleBloodWave(player);
                    break;
                case 2: // Devastator
                    handleDevastator(player);
                    break;
            }
        }
    }

    private void handleBloodWave(Player player) {
        UUID playerId = player.getUniqueId();
        // The cooldown is checked first, so a refused use spawns no particles and deals no damage.
        if (isOnCooldown(playerId, bloodWaveCooldown, 1000)) return;

        // Ten points along the look direction, 1 to 10 blocks ahead, each drawn 2 ticks after the
        // last. For example, i=3 appears 3 blocks ahead at tick 6. Positions are read when each
        // task runs, so the line follows the player's current position and facing.
        for (int i = 1; i <= 10; i++) {
            int finalI = i;
            Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("EpicRealmsSMP"), () -> {
                Location loc = player.getLocation().add(player.getLocation().getDirection().multiply(finalI));
                player.getWorld().spawnParticle(Particle.DUST, loc, 10, new Particle.DustOptions(Color.RED, 1.0f));
            }, i * 2L);
        }

        // Damage comes at once, not when the particles arrive. It hits each living entity within
        // 10 blocks on each axis, other than the caster: 18 damage plus Poison II for 60 ticks (3
        // seconds).
        player.getNearbyEntities(10, 10, 10).forEach(entity -> {
            if (entity instanceof LivingEntity livingEntity) {
                livingEntity.damage(18.0, player);
                livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 1));
            }
        });
    }

    private void handleDevastator(Player player) {
        UUID playerId = player.getUniqueId();
        if (isOnCooldown(playerId, devastatorCooldown, 500)) return;

        // 36 rays, one every 10 degrees, each with 25 points one block apart. Point j is drawn at
        // tick j, so the ring grows one block per tick. That is 900 scheduled tasks per use.
        for (double i = 0; i < 360; i += 10) {
            double radians = Math.toRadians(i);
            double x = Math.cos(radians);
            double z = Math.sin(radians);

            for (int j = 1; j <= 25; j++) {
                int finalJ = j;
                Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("EpicRealmsSMP"), () -> {
                    Location loc = player.getLocation().add(x * finalJ, 0, z * finalJ);
                    player.getWorld().spawnParticle(Particle.DUST, loc, 5, new Particle.DustOptions(Color.AQUA, 1.0f));
                }, j);
            }
        }

        player.getNearbyEntities(25, 25, 25).forEach(entity -> {
            if (entity instanceof LivingEntity livingEntity) {
                // Damage is the caster's XP level, capped at 100. Level 37 deals 37, level 150
                // deals 100, and level 0 deals nothing.
                int xpDamage = Math.min(100, player.getLevel());
                livingEntity.damage(xpDamage, player);
            }
        });
    }

    /**
     * Returns true if the last accepted use was under cooldownTime ms ago. Otherwise it records
     * now and returns false, so only accepted uses restart the window. With a 500 ms cooldown and
     * a use at t=0, an attempt at 300 is refused and the stored time stays 0; an attempt at 600 is
     * accepted.
     */
    private boolean isOnCooldown(UUID playerId, Map<UUID, Long> cooldownMap, long cooldownTime) {
        long currentTime = System.currentTimeMillis();
        if (cooldownMap.containsKey(playerId) && (currentTime - cooldownMap.get(playerId)) < cooldownTime) {
            return true;
        }
        cooldownMap.put(playerId, currentTime);
        return false;
    }
}
