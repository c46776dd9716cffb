package net.dalmerix.ersmp.commands.smp;

import org.bukkit.entity.Player;

public class KillSelf {

    /**
     * A dead flag or non-positive health both end early, so health is set to zero only on a living
     * player.
     */
    public void execute(Player player) {
        // Check if the player is already dead
        if (player.isDead() || player.getHealth() <= 0) {
            player.sendMessage("You are already dead!");
            return;
        }

        // Kill the player
        player.setHealth(0.0);

        // Send a message to the player
        player.sendMessage("You have died! Respawn to continue.");
    }
}
