// Stand-in for the Bukkit API: runs tasks once the server has ticked their delay.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long ticks;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(ticks + delay, task));
    }

    public void tick() {
        ticks++;
        List<Map.Entry<Long, Runnable>> due = new ArrayList<>(tasks);
        due.removeIf(task -> task.getKey() > ticks);
        tasks.removeAll(due);
        due.forEach(task -> task.getValue().run());
    }
}
