/*
 * Builds and opens the withdraw menu: a new inventory titled with the colour-translated
 * Gui.title.withdraw, holding an info button, a close button and three withdraw buttons whose
 * materials and slots come from the guis file. The click listener knows this menu only by that
 * title and its buttons only by material, so the withdraw.types.* materials placed here are the
 * ones it checks.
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

public class WithrawMenu {
    /**
     * Helper used to set item names and lore and to place items in slots.
     */
    GameManager gameManager = new GameManager();
    public void openMenu(Player player) {
        String title = ChatColor.translateAlternateColorCodes('&', Messages.get().getString("Gui.title.withdraw"));
        ItemStack info = new ItemStack(Material.valueOf(Guis.get().getString("info.type")));
        ItemStack close = new ItemStack(Material.valueOf(Guis.get().getString("close.type")));
        ItemStack empty = new ItemStack(Material.valueOf(Guis.get().getString("EmptySlotsTypes")));
        ItemStack item1 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.one")));
        ItemStack item2 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.two")));
        ItemStack item3 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.three")));

        // Sized from its own key, menu.size.withdraw, unlike the deposit menu; Bukkit's
        // createInventory throws unless the size is a positive multiple of 9 no larger than 54.
        Inventory gui = Bukkit.createInventory(player, Guis.get().getInt("menu.size.withdraw"), ChatColor.translateAlternateColorCodes('&', title));
        List<String> infoLore = GameManager.colors(Guis.get().getStringList("info.lore"));
        gameManager.createItemMeta(info, ChatColor.translateAlternateColorCodes('&', Guis.get().getString("info.displayname")), infoLore);
        gameManager.createItemMeta(close, ChatColor.translateAlternateColorCodes('&', Guis.get().getString("close.displayname")), null);
        // The button labels are fixed text in red tones rather than config, and they show the sums
        // the listener moves out of the bank: 1000, 10000 and 100000.
        gameManager.createItemMeta(item1, GameManager.color("&4$&c1000"), null);
        gameManager.createItemMeta(item2, GameManager.color("&4$&c10000"), null);
        gameManager.createItemMeta(item3, GameManager.color("&4$&c100000"), null);
        gameManager.createItemMeta(empty, " ", null);
        gameManager.setItemToGui(info, gui, Guis.get().getInt("info.slot"));
        gameManager.setItemToGui(item1, gui, Guis.get().getInt("withdraw.slots.one"));
        gameManager.setItemToGui(item2, gui, Guis.get().getInt("withdraw.slots.two"));
        gameManager.setItemToGui(item3, gui, Guis.get().getInt("withdraw.slots.three"));
        gameManager.setItemToGui(close, gui, Guis.get().getInt("close.slot"));
        // The filler item is handed to emptyPutter only after every button is in its slot.
        gameManager.emptyPutter(empty, gui);
        player.openInventory(gui);
    }
}
