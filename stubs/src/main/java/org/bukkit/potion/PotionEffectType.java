// Stand-in for the Bukkit API: the potion effect types the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    POISON
}
