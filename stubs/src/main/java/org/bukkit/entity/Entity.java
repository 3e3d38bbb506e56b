// Stand-in for the Bukkit API: a thing in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();
}
