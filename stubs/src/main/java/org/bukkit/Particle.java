// Stand-in for the Bukkit API: the particle types the plug-in spawns.
package org.bukkit;

public enum Particle {
    DUST, FIREWORK;

    public static class DustOptions {
        public DustOptions(Color color, float size) {
        }
    }
}
