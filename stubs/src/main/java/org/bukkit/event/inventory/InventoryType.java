// Stand-in for the Bukkit API: kinds of inventory; triumph-gui's GuiType names these.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, WORKBENCH, HOPPER, BREWING, PLAYER
}
