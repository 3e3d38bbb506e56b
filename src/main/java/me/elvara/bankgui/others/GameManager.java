/*
 * Helpers for building GUI items and for reading and writing player bank balances. Item helpers
 * edit an ItemStack's meta and write it back, color helpers translate '&' codes, and the balance
 * helpers read and save Bank.players.<name> in the BankData file and compare it with
 * BankGui.limit.
 */
package me.elvara.bankgui.others;

import java.util.List;

import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.BankData;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GameManager {

    /**
     * Returns the colored text even when the item has no lore, and in that case the item is left
     * unchanged; line must be an existing lore index, or set() throws.
     */
    public String setLore(final ItemStack item, final Integer line,String text){
        String finalText = ChatColor.translateAlternateColorCodes('&',text);
        // getItemMeta() and getLore() return copies, so edit them and write them back
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.getLore();
        if(lore != null) {
            lore.set(line,finalText);
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        return finalText;
    }

    /**
     * Display name and lore are stored as given, without color translation; when the item has no
     * meta, nothing changes and null is returned.
     */
    public ItemMeta createItemMeta(ItemStack item, String displayname, List<String> lore){
        ItemMeta meta = item.getItemMeta();
        if(meta != null) {
            meta.setDisplayName(displayname);
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        return meta;
    }
    /**
     * Only null or AIR slots get the filler item, so call this after placing buttons: a 27-slot
     * gui with four buttons gets 23 fillers.
     */
    public void emptyPutter(ItemStack item, Inventory gui){
        for (int i = 0; i < gui.getSize(); i++) {
            if(gui.getItem(i) == null || gui.getItem(i).getType().equals(Material.AIR))
                gui.setItem(i,item);
        }
    }
    public void addEnchant(ItemStack item, Enchantment enchantment, Integer level , boolean hideEnchants, boolean canBreak){
        // getItemMeta() returns a copy, so edit one instance and write it back
        ItemMeta meta = item.getItemMeta();
        if(meta != null) {
            // The true argument lets the level go past the enchantment's normal maximum.
            meta.addEnchant(enchantment, level, true);
            if (hideEnchants && meta.hasEnchants())
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            // This only hides the unbreakable tag; it does not make the item unbreakable.
            if (!canBreak)
                meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
            item.setItemMeta(meta);
        }
    }
    public void setItemToGui(ItemStack item, Inventory gui, Integer slot){
        gui.setItem(slot,item);
    }
    public static String color(String text){
        return ChatColor.translateAlternateColorCodes('&',text);
    }
    /**
     * Rewrites the given list in place and returns that same list, so the list must support set().
     */
    public static List<String> colors(List<String> text){
        for (int i = 0; i < text.size(); i++) {
            text.set(i, color(text.get(i)));
        }
        return text;
    }
    /**
     * Balances are keyed by player name, and the file is saved on every call.
     */
    public static void setMoney(String player, double money){
        BankData.get().set("Bank.players." + player,money);
        BankData.get().options().copyDefaults();
        BankData.save();
    }
    /**
     * A player with no entry reads as 0.0.
     */
    public static double getMoney(String player){
       return  BankData.get().getDouble("Bank.players." + player);
    }
    /**
     * The prefix is joined to each line before coloring, so its codes apply; each line is sent as
     * its own chat message.
     */
    public static void sendMessages(String prefix,List<String> TextList,Player player){
        for (String text : TextList) {
            player.sendMessage(color(prefix + text));
        }
    }
    public static Boolean isReachedTheLimit(Player player){
        // Uses exact equality: with a limit of 1000, a balance of 1000 gives true and 1001 gives
        // false.
        return (getMoney(player.getName()) == BankGui.limit);
    }
    public static Boolean willReachTheLimit(Player player,float money){
        if(isReachedTheLimit(player))
            return true;
        // Using >= means landing exactly on the limit counts: with a limit of 10000 and a balance
        // of 9500, money 500 gives true and money 400 gives false.
        if(money >= BankGui.limit)
            return true;
        else if(getMoney(player.getName()) + money >= BankGui.limit)
            return true;
        else
            return false;
    }
}
