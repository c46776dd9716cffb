/*
 * Main plugin class: it registers its own event handlers and five separate listener objects,
 * routes the /smp command and its tab completion, makes villager trades unlimited, and replaces
 * join and quit messages with random lines. onEnable must run first, because it loads the config
 * and binds this object to the "smp" command before any command or event can reach it. The config
 * loaded there is the only state the instance keeps. Both villager handlers apply the same change
 * to recipes: zero uses, Integer.MAX_VALUE max uses, and no villager experience.
 */
package net.dalmerix.ersmp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import net.dalmerix.ersmp.commands.smp.Disaster;
import net.dalmerix.ersmp.commands.smp.KillSelf;
import net.dalmerix.ersmp.commands.smp.Spawn;
import net.dalmerix.ersmp.join_leave.JoinMessages;
import net.dalmerix.ersmp.join_leave.LeaveMessages;
import net.dalmerix.ersmp.listeners.GracePeriodListener;
import net.dalmerix.ersmp.listeners.JoinParticleListener;
import net.dalmerix.ersmp.listeners.OPItemListener;
import net.dalmerix.ersmp.listeners.RespawnParticleListener;
import net.dalmerix.ersmp.listeners.VillagerTradeListener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.AbstractVillager;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class EpicRealmsSMP extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {

    /**
     * Set once in onEnable and returned by getConfigForGracePeriod; it stays null until onEnable
     * has run.
     */
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // The default config is saved before getConfig so that a first start still reads a config
        // file, and the config is stored before GracePeriodListener gets this plugin.
        saveDefaultConfig();
        config = getConfig();
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new GracePeriodListener(this), this);
        getServer().getPluginManager().registerEvents(new OPItemListener(), this);
        getServer().getPluginManager().registerEvents(new JoinParticleListener(), this);
        getServer().getPluginManager().registerEvents(new RespawnParticleListener(), this);
        getServer().getPluginManager().registerEvents(new VillagerTradeListener(), this);
        // getCommand returns null when "smp" is not declared in plugin.yml, so requireNonNull
        // makes enabling fail at once instead of later.
        Objects.requireNonNull(getCommand("smp")).setExecutor(this);
        Objects.requireNonNull(getCommand("smp")).setTabCompleter(this);
        getLogger().info("SMP Plugin has been enabled!");
    }

    public FileConfiguration getConfigForGracePeriod() {
        return config;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        // Console and other non-player senders skip all subcommands and get the message at the
        // end.
        if (sender instanceof Player player) {
            if (args.length < 1) {
                player.sendMessage("Available commands:");
                player.sendMessage("/smp disaster - Teleport to the disaster world.");
                player.sendMessage("/smp world - Teleport to the overworld.");
                player.sendMessage("/smp spawn - Teleport to spawn location.");
                player.sendMessage("/smp kill-self - Kill Yourself.");
                return true;
            }

            String subCommand = args[0];

            // Subcommands are matched without regard to case, so "/smp SPAWN" works the same as
            // "/smp spawn".
            switch (subCommand.toLowerCase()) {
                case "disaster":
                    new Disaster().execute(player);
                    break;

                case "world":
                    // The teleport target is a fixed point in the world named "world"; if that
                    // world is not loaded, the player gets an error message and stays where they
                    // are.
                    if (Bukkit.getWorld("world") != null) {
                        Location overworldLoc = new Location(Bukkit.getWorld("world"), -825, 63, 680);
                        player.teleport(overworldLoc);
                        player.sendMessage("Teleported to the overworld!");
                    } else {
                        player.sendMessage("The overworld does not exist!");
                    }
                    break;

                case "spawn":
                    new Spawn().execute(player);
                    break;

                case "kill-self":
                    new KillSelf().execute(player);
                    break;

                default:
                    player.sendMessage("Invalid subcommand. Usage: /smp <disaster/world/spawn/kill-self>");
                    break;
            }

            // Each path returns true, so Bukkit never prints the usage text from plugin.yml.
            return true;
        }

        sender.sendMessage("This command can only be used by players.");
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        if (!(sender instanceof Player)) {
            return null; // Return null if the sender is not a player
        }

        List<String> completions = new ArrayList<>();
        // Subcommand names are offered only for the first argument; for a second argument the list
        // stays empty.
        if (args.length == 1) {
            completions.add("disaster");
            completions.add("kill-self");
            completions.add("world");
            completions.add("spawn");
        }

        // Only return the completions that match the partial input
        String currentInput = args[args.length - 1].toLowerCase();
        // Only names that start with the last argument are kept, ignoring case; for example, "Sp"
        // becomes "sp" and leaves just "spawn".
        completions.removeIf(completion -> !completion.toLowerCase().startsWith(currentInput));

        return completions;
    }

    @EventHandler
    public void onVillagerAcquireTrade(VillagerAcquireTradeEvent event) {
        // This fires for any AbstractVillager that gains a trade, and it rewrites all of that
        // merchant's recipes, not only the new one.
        AbstractVillager villager = event.getEntity();
        List<MerchantRecipe> recipes = villager.getRecipes();

        for (MerchantRecipe recipe : recipes) {
            recipe.setUses(0);
            recipe.setMaxUses(Integer.MAX_VALUE);
            recipe.setVillagerExperience(0);
        }

        villager.setRecipes(recipes);
    }

    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        // On a world load this covers only Villager entities in that world, which leaves out other
        // AbstractVillager types.
        event.getWorld().getEntitiesByClass(Villager.class).forEach(villager -> {
            List<MerchantRecipe> recipes = villager.getRecipes();
            for (MerchantRecipe recipe : recipes) {
                recipe.setUses(0);
                recipe.setMaxUses(Integer.MAX_VALUE);
                recipe.setVillagerExperience(0);
            }
            villager.setRecipes(recipes);
        });
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The player's name is joined to a random line with a single space.
        event.setJoinMessage(event.getPlayer().getName() + " " + randomEntry(JoinMessages.joinMessages));
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        event.setQuitMessage(event.getPlayer().getName() + " " + randomEntry(LeaveMessages.leaveMessages));
    }

    private String randomEntry(String[] messages) {
        // nextInt(messages.length) gives an index from 0 to length minus 1; the array must not be
        // empty, or nextInt throws IllegalArgumentException.
        return messages[ThreadLocalRandom.current().nextInt(messages.length)];
    }
}
