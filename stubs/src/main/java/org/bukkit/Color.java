// Stand-in for the Bukkit API: the colours the plug-in names.
package org.bukkit;

public enum Color {
    RED, AQUA
}
