// Stand-in for the Minecraft server: worlds, entities, plug-ins and ticks, driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.AbstractVillager;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public final File folder;
    public final Map<String, World> worlds = new HashMap<>();
    public final Map<String, LivingEntity> entities = new LinkedHashMap<>();
    public final CommandSender console = message -> System.out.println("CONSOLE <- " + message);
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(File folder) {
        this.folder = folder;
        // Each new Server replaces the one Bukkit returns, unlike Bukkit, whose setServer throws
        // once a server is set.
        Bukkit.server = this;
        world("world").load();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (String jar : args) {
            JavaPlugin.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) {
                server.run(line);
            }
        }
    }

    public void run(String line) {
        String[] word = line.split(" ");
        switch (word[0]) {
            case "load" -> world(word[1]).load();
            case "mob" -> entities.put(word[1], new LivingEntity(word[1], at(word)));
            case "villager", "trader" -> {
                AbstractVillager villager = word[0].equals("trader") ? new WanderingTrader(word[1], at(word)) : new Villager(word[1], at(word));
                villager.setRecipes(List.of(new MerchantRecipe(3, 12, 2)));
                entities.put(word[1], villager);
            }
            case "trade" -> {
                AbstractVillager villager = (AbstractVillager) entities.get(word[1]);
                VillagerAcquireTradeEvent event = new VillagerAcquireTradeEvent(villager);
                pluginManager.callEvent(event);
                List<MerchantRecipe> recipes = villager.getRecipes();
                recipes.add(event.getRecipe());
                villager.setRecipes(recipes);
            }
            case "join" -> {
                Player player = new Player(word[1], spawn());
                entities.put(word[1], player);
                PlayerJoinEvent event = new PlayerJoinEvent(player, word[1] + " joined the game");
                pluginManager.callEvent(event);
                System.out.println(event.getJoinMessage());
            }
            case "quit" -> {
                PlayerQuitEvent event = new PlayerQuitEvent(player(word[1]), word[1] + " left the game");
                pluginManager.callEvent(event);
                System.out.println(event.getQuitMessage());
                entities.remove(word[1]);
            }
            case "tab" -> System.out.println(tab(player(word[1]), line.substring(line.indexOf('/') + 1)));
            case "hold" -> {
                ItemStack item = new ItemStack();
                item.getItemMeta().setCustomModelData(Integer.valueOf(word[2]));
                player(word[1]).getInventory().setItemInMainHand(item);
            }
            case "level" -> player(word[1]).setLevel(Integer.parseInt(word[2]));
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player(word[1])));
            case "hurt" -> player(word[1]).damage(Double.parseDouble(word[2]));
            case "respawn" -> {
                Player player = player(word[1]);
                player.setHealth(20);
                PlayerRespawnEvent event = new PlayerRespawnEvent(player, spawn());
                pluginManager.callEvent(event);
                player.teleport(event.getRespawnLocation());
            }
            case "tick" -> {
                for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                    scheduler.tick();
                }
            }
            default -> {
                if (line.startsWith("/")) {
                    dispatch(console, line.substring(1));
                } else if (word.length > 1 && word[1].startsWith("/")) {
                    dispatch(player(word[0]), line.substring(word[0].length() + 2));
                }
            }
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] args = line.split(" ");
        Command command = command(args[0]);
        // The executor's boolean result is dropped and no permission is checked, unlike Bukkit,
        // where a false result sends the command's usage message.
        command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    /** A trailing space starts an empty argument. */
    public List<String> tab(CommandSender sender, String line) {
        String[] args = line.split(" ", -1);
        Command command = command(args[0]);
        // A null from the completer is returned as is, unlike Bukkit, which then falls back to the
        // names of matching online players.
        return command.getTabCompleter().onTabComplete(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    private Command command(String label) {
        return pluginManager.plugins.values().stream().map(plugin -> plugin.getCommand(label))
                .filter(command -> command != null).findFirst().orElse(null);
    }

    private Location at(String[] word) {
        return new Location(world(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), Double.parseDouble(word[5]));
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    private Location spawn() {
        return new Location(worlds.get("world"), 0, 64, 0);
    }

    private Player player(String name) {
        return (Player) entities.get(name);
    }
}
