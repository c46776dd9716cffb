/*
 * Teleports the calling player to a fixed point in the world named "disaster_world", or only sends
 * an error message when no loaded world has that name.
 */
package net.dalmerix.ersmp.commands.smp;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Disaster {

    public void execute(Player player) {
        World disasterWorld = Bukkit.getWorld("disaster_world");

        // Stopping here keeps a null world out of the Location, so the player is never moved.
        if (disasterWorld == null) {
            player.sendMessage("The world 'disaster_world' does not exist!");
            return;
        }

        // Specify a fixed spawn location
        Location disasterLocation = new Location(disasterWorld, -22, 121, 11);

        // Teleport the player
        player.teleport(disasterLocation);
        player.sendMessage("Teleported to the Disaster World!");
    }
}
