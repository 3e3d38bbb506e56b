/*
 * Builds and opens the bank's main chest menu for one player from the Guis and Messages
 * configuration. The menu holds an info item, a deposit button, a withdraw button and a close
 * button, and a filler item goes in every remaining slot. Each of the first three is a textured
 * skull when its configured type is "Skull"; otherwise it is a plain material item whose name and
 * lore are set through createItemMeta. Every click handler cancels the event. The deposit button
 * closes this menu and hands off to DepositMenu.openMenu, and the withdraw button hands off to
 * WithrawMenu.openMenu.
 */
package me.elvara.bankgui.menus;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.Guis;
import me.elvara.bankgui.files.Messages;
import dev.triumphteam.gui.builder.item.ItemBuilder;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;
import me.elvara.bankgui.others.GameManager;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainGui {
    /**
     * Taken once when the class initializes and used only by the click handlers to read sound
     * names from config.yml.
     */
    static BankGui main = BankGui.getInstance();
    /**
     * Shared instance used only for createItemMeta; the colour and message helpers are called
     * statically on GameManager.
     */
    static GameManager gameManager = new GameManager();


    public static void openMenu(Player player) {
        String title = ChatColor.translateAlternateColorCodes('&', Messages.get().getString("Gui.title.main"));
        ItemStack info = null;
        ItemStack deposit = null;
        ItemStack withdraw = null;
        // Material.valueOf needs the exact upper-case enum name, for example "BARRIER"; any other
        // spelling throws IllegalArgumentException and the menu is never opened.
        ItemStack close = new ItemStack(Material.valueOf(Guis.get().getString("close.type")));
        ItemStack empty = new ItemStack(Material.valueOf(Guis.get().getString("EmptySlotsTypes")));
        // Lore is coloured once here and reused by both the skull branch and the plain-material
        // branch below.
        List<String> infoLore = GameManager.colors(Guis.get().getStringList("info.lore"));

        List<String> depositLore = GameManager.colors(Guis.get().getStringList("deposit.lore"));

        List<String> withdrawLore = GameManager.colors(Guis.get().getStringList("withdraw.lore"));

        close.setItemMeta(gameManager.createItemMeta(close,
                ChatColor.translateAlternateColorCodes('&', Guis.get().getString("close.displayname")), null));

        // The "Skull" match ignores case, so "skull" and "SKULL" also pick the textured head
        // instead of a Material lookup.
        if (Guis.get().getString("info.type").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.info");
            String name = GameManager.color(Guis.get().getString("info.displayname"));
            List<Component> comLore = new ArrayList<>();
            for (String str : infoLore) {
                // Component.text stores the already coloured legacy string as its content; the
                // colour codes are not converted into Adventure styling.
                comLore.add(Component.text(str));

            }
            // Skull items get their name, lore and texture through the triumph-gui builder, so
            // createItemMeta is not used on this path.
            info = ItemBuilder.skull().name(Component.text(name)).lore(comLore).texture(texture).build();
        } else {
            info = new ItemStack(Material.valueOf(Guis.get().getString("info.type")));
            info.setItemMeta(gameManager.createItemMeta(info,
                    GameManager.color(Guis.get().getString("info.displayname")), infoLore));
        }

        // The deposit button uses the nested keys deposit.types.main and textures.deposit.main
        // rather than the flat keys used by the info item.
        if (Guis.get().getString("deposit.types.main").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.deposit.main");
            String name = GameManager.color(Guis.get().getString("deposit.displayname"));
            List<Component> comLore = new ArrayList<>();

            for (String str : depositLore) {
                comLore.add(Component.text(str));
            }

            deposit = ItemBuilder.skull().name(Component.text(name)).lore(comLore).texture(texture).build();
        } else {
            deposit = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.main")));
            ItemMeta depositMeta = gameManager.createItemMeta(deposit,
                    GameManager.color(Guis.get().getString("deposit.displayname")), depositLore);
            deposit.setItemMeta(depositMeta);
        }

        if (Guis.get().getString("withdraw.types.main").equalsIgnoreCase("Skull")) {

            String texture = Guis.get().getString("textures.withdraw.main");
            String name = GameManager.color(Guis.get().getString("withdraw.displayname"));
            List<Component> comLore = new ArrayList<>();
            for (String str : withdrawLore) {
                comLore.add(Component.text(str));
            }

            withdraw = ItemBuilder.skull().name(Component.text(name)).lore(comLore).texture(texture).build();
        } else {
            withdraw = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.main")));

            ItemMeta meta = gameManager.createItemMeta(withdraw,
                    GameManager.color(Guis.get().getString("withdraw.displayname")), withdrawLore);
            withdraw.setItemMeta(meta);
        }

        // The configured size is the first argument of triumph-gui's Gui(int, String) constructor,
        // which is the row count.
        Gui mainGui = new Gui(Guis.get().getInt("menu.size.main"), title);
        GuiItem infoButton = new GuiItem(info, event -> {
            // Cancelling keeps the clicked item from being moved into the player's inventory;
            // every handler in this menu does the same.
            event.setCancelled(true);

            player.closeInventory();


            // Sends the prefix with each line of the "info" message list, then plays a fixed
            // beacon sound at volume 100 and pitch 20.
            GameManager.sendMessages(Messages.get().getString("prefix"), Messages.get().getStringList("info"), player);
            player.playSound(player.getLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 100f,
                    20f);
        });
        GuiItem depButton = new GuiItem(deposit, event -> {
            event.setCancelled(true);
            // The sound name comes from config.yml gui.deposit; if Sound.valueOf rejects it, only
            // a console warning is logged and the deposit menu still opens.
            try {
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.deposit")), 10f,
                        10f);
            }
            catch (Exception error){
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GOLD+"[Bank] please check sound value of config.yml > gui.deposit");
            }
            // This menu is closed before the next one is opened, so the player moves from one menu
            // to the other.
            player.closeInventory();
            DepositMenu.openMenu(player);

        });
        GuiItem witButton = new GuiItem(withdraw, event -> {
            event.setCancelled(true);

            try {
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.withdraw")), 10f,
                        10f);

            }
            catch (Exception error){
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED+"[Bank] please check sound value of config.yml > gui.withdraw");

            }
            player.closeInventory();

            WithrawMenu.openMenu(player);

        });

        // The filler's handler only cancels, so filler items cannot be picked up and do nothing.
        GuiItem emptyButton = new GuiItem(empty, event -> {
            event.setCancelled(true);
        });
        GuiItem closeButton = new GuiItem(close, event -> {
            event.setCancelled(true);
            player.closeInventory();
            // PlaceholderAPI is only called when the plugin flag says it is present; otherwise the
            // same prefix and close message are sent with colours only.
            if (BankGui.isUsingPlaceHolderApi)
                player.sendMessage(PlaceholderAPI.setPlaceholders(player,
                        GameManager.color(Messages.get().getString("prefix")
                                + Messages.get().getString("Gui.close.message"))));
            else
                player.sendMessage(GameManager.color(Messages.get().getString("prefix")
                        + Messages.get().getString("Gui.close.message")));
            // The sound plays after the message, so a bad gui.close name still lets the close
            // message through and only logs to the console.
            try {
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.close")), 10f, 10f);
            } catch (Exception error) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED+"[Bank] config.yml > gui.close || i think we have a problem here");
            }
        });
        // Slots come from config; the buttons are placed before the filler runs, so the filler
        // only takes the slots that are still empty.
        mainGui.setItem(Guis.get().getInt("info.slot"), infoButton);
        mainGui.setItem(Guis.get().getInt("deposit.slots.main"), depButton);
        mainGui.setItem(Guis.get().getInt("withdraw.slots.main"), witButton);
        mainGui.setItem(Guis.get().getInt("close.slot"), closeButton);

        mainGui.getFiller().fill(emptyButton);
        mainGui.open(player);


    }

}
