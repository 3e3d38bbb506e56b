// Stand-in for the Bukkit API: a human that can have an inventory open.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity, InventoryHolder, CommandSender {
    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    boolean isSleeping();
}
