/*
 * Builds and opens the main bank menu with an info button, a deposit button, a withdraw button and
 * a close button, then a filler item, all with materials, names, lore and slots from the guis
 * file. The click listener recognises this menu by the colour-translated Gui.title.main title and
 * opens the deposit or withdraw menu when an item whose material matches deposit.types.main or
 * withdraw.types.main is clicked.
 */
package me.elvara.bankgui.gui;

import java.util.List;

import me.elvara.bankgui.files.Guis;
import me.elvara.bankgui.files.Messages;
import me.elvara.bankgui.others.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MainGui {
    /**
     * Helper used to set item names and lore and to place items in slots.
     */
    GameManager gameManager = new GameManager();
    public void openMenu(Player player) {
        String title = ChatColor.translateAlternateColorCodes('&', Messages.get().getString("Gui.title.main"));

        // The size comes from menu.size.main; Bukkit's createInventory throws unless it is a
        // positive multiple of 9 no larger than 54.
        Inventory gui = Bukkit.createInventory(player, Guis.get().getInt("menu.size.main"), title);
        ItemStack info = new ItemStack(Material.valueOf(Guis.get().getString("info.type")));
        // These two materials are the ones the listener compares against to open the sub-menus, so
        // they should differ from each other and from the other buttons.
        ItemStack deposit = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.main")));
        ItemStack withdraw = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.main")));
        ItemStack close = new ItemStack(Material.valueOf(Guis.get().getString("close.type")));
        ItemStack empty = new ItemStack(Material.valueOf(Guis.get().getString("EmptySlotsTypes")));
        List<String> infoLore = GameManager.colors(Guis.get().getStringList("info.lore"));
        gameManager.createItemMeta(info, GameManager.color(Guis.get().getString("info.displayname")), infoLore);
        List<String> depositLore = GameManager.colors(Guis.get().getStringList("deposit.lore"));
        gameManager.createItemMeta(deposit, GameManager.color(Guis.get().getString("deposit.displayname")), depositLore);
        List<String> withdrawLore = GameManager.colors(Guis.get().getStringList("withdraw.lore"));
        gameManager.createItemMeta(withdraw, GameManager.color(Guis.get().getString("withdraw.displayname")), withdrawLore);
        // The filler gets a single space as its name and no lore.
        gameManager.createItemMeta(empty, " ", null);
        gameManager.createItemMeta(close, ChatColor.translateAlternateColorCodes('&', Guis.get().getString("close.displayname")), null);
        gameManager.setItemToGui(info, gui, Guis.get().getInt("info.slot"));
        gameManager.setItemToGui(deposit, gui, Guis.get().getInt("deposit.slots.main"));
        gameManager.setItemToGui(withdraw, gui, Guis.get().getInt("withdraw.slots.main"));
        gameManager.setItemToGui(close, gui, Guis.get().getInt("close.slot"));
        // The filler item is handed to emptyPutter only after all four buttons are placed.
        gameManager.emptyPutter(empty, gui);
        // Open the menu
        player.openInventory(gui);

    }

}
