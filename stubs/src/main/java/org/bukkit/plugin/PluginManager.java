// Stand-in for the Bukkit API, which no registry serves: only the members MineInfo calls.
package org.bukkit.plugin;

/** Printed by its toString alone. */
public class PluginManager {
}
