// Stand-in for the Bukkit API: the meta of a player head.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
