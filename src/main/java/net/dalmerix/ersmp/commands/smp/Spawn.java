/*
 * Teleports the player to a fixed point in the world named "world", or only sends an error message
 * when that world is not loaded.
 */
package net.dalmerix.ersmp.commands.smp;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Spawn {

    public void execute(Player player) {
        World world = Bukkit.getWorld("world");

        // Bukkit.getWorld gives null for an unknown or unloaded name.
        if (world == null) {
            player.sendMessage("The world 'world' does not exist!");
            return;
        }

        // Specify a fixed spawn location
        Location spawnLocation = new Location(world, -825, 63, 680);

        // Teleport the player
        player.teleport(spawnLocation);
        player.sendMessage("Teleported to Spawn/World!");
    }
}
