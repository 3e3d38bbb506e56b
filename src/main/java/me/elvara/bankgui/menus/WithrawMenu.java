/*
 * Builds and opens the withdraw menu, which moves money from a player's bank balance back into
 * their economy account. The menu holds the same info and close items as the main menu, three
 * fixed-amount withdraw buttons, a withdraw-all button, and filler in every other slot. Each fixed
 * button reads its amount from withdraw.item.<n>.value and checks it against GameManager.getMoney.
 * It lowers the bank balance with setMoney and then credits BankGui.eco.depositPlayer. The
 * withdraw-all button requires the bank.withdraw.all permission, credits the whole bank balance
 * and then sets the bank balance to zero. Bank balances are looked up by the player's name.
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

public class WithrawMenu {
    /**
     * Shared instance used only for createItemMeta; the other helpers are called statically.
     */
    static GameManager gameManager = new GameManager();
    /**
     * Taken once when the class initializes and used by the handlers to read sound names from
     * config.yml.
     */
    static BankGui main = BankGui.getInstance();

    public static void openMenu(Player player) {
        String title = ChatColor.translateAlternateColorCodes('&', Messages.get().getString("Gui.title.withdraw"));
        ItemStack info = null;
        ItemStack close = new ItemStack(Material.valueOf(Guis.get().getString("close.type")));
        ItemStack empty = new ItemStack(Material.valueOf(Guis.get().getString("EmptySlotsTypes")));
        ItemStack item1 = null;
        ItemStack item2 = null;
        ItemStack item3 = null;
        ItemStack all = null;
        // One meta variable is reused for each plain-material item, and each item gets its own
        // meta from createItemMeta before setItemMeta.
        ItemMeta meta;

        List<String> infoLore = GameManager.colors(Guis.get().getStringList("info.lore"));


        close.setItemMeta(gameManager.createItemMeta(close,
                ChatColor.translateAlternateColorCodes('&', Guis.get().getString("close.displayname")), null));

        // Built the same way as the info item in MainGui, from the same info.* keys.
        if (Guis.get().getString("info.type").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.info");
            String name = GameManager.color(Guis.get().getString("info.displayname"));
            List<Component> comLore = new ArrayList<>();


            for (String str : infoLore) {
                comLore.add(Component.text(str));

            }
            info = ItemBuilder.skull().name(Component.text(name)).lore(comLore).texture(texture).build();

        } else {
            info = new ItemStack(Material.valueOf(Guis.get().getString("info.type")));
            meta = gameManager.createItemMeta(info,
                    GameManager.color(Guis.get().getString("info.displayname")), infoLore);
            info.setItemMeta(meta);
        }
        // The type of each fixed-amount button comes from withdraw.types.<one|two|three|all>, its
        // texture from textures.withdraw.<same>, and its name from
        // withdraw.item.<same>.displayname.
        if (Guis.get().getString("withdraw.types.one").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.withdraw.one");


            String name = GameManager.color(Guis.get().getString("withdraw.item.one.displayname"));


            // Skull buttons get only a name and a texture; no lore is set on them.
            item1 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            item1 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.one")));
            // Plain-material buttons pass null lore to createItemMeta, matching the skull buttons,
            // which have no lore either.
            meta = gameManager.createItemMeta(item1, GameManager.color(Guis.get().getString("withdraw.item.one.displayname")), null);
            item1.setItemMeta(meta);
        }
        if (Guis.get().getString("withdraw.types.two").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.withdraw.two");

            String name = GameManager.color(Guis.get().getString("withdraw.item.two.displayname"));

            item2 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            item2 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.two")));
            meta = gameManager.createItemMeta(item2, GameManager.color(Guis.get().getString("withdraw.item.two.displayname")), null);
            item2.setItemMeta(meta);
        }
        if (Guis.get().getString("withdraw.types.three").equalsIgnoreCase("Skull")) {

            String texture = Guis.get().getString("textures.withdraw.three");
            String name = GameManager.color(Guis.get().getString("withdraw.item.three.displayname"));

            item3 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            item3 = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.three")));
            meta = gameManager.createItemMeta(item3, GameManager.color(Guis.get().getString("withdraw.item.three.displayname")), null);
            item3.setItemMeta(meta);
        }

        if (Guis.get().getString("withdraw.types.all").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.withdraw.all");
            String name = GameManager.color(Guis.get().getString("withdraw.item.all.displayname"));
            all = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();

        } else {
            all = new ItemStack(Material.valueOf(Guis.get().getString("withdraw.types.all")));
            meta = gameManager.createItemMeta(all, GameManager.color(Guis.get().getString("withdraw.item.all.displayname")), null);
            all.setItemMeta(meta);
        }
        // The row count comes from menu.size.withdraw, separate from the main menu's size.
        Gui gui = new Gui(Guis.get().getInt("menu.size.withdraw"), title);
        GuiItem infoButton = new GuiItem(info, event -> {
            event.setCancelled(true);
            player.closeInventory();

            GameManager.sendMessages(Messages.get().getString("prefix"), Messages.get().getStringList("info"), player);
            player.playSound(player.getLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 100f,
                    20f);
        });
        GuiItem closeButton = new GuiItem(close, event -> {
            event.setCancelled(true);
            player.closeInventory();
            if (BankGui.isUsingPlaceHolderApi)
                player.sendMessage(PlaceholderAPI.setPlaceholders(player,
                        GameManager.color(Messages.get().getString("prefix")
                                + Messages.get().getString("Gui.close.message"))));
            else
                player.sendMessage(GameManager.color(Messages.get().getString("prefix")
                        + Messages.get().getString("Gui.close.message")));
            try {
                // The int volume and pitch of 10 are widened to float to match playSound.
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.close")), 10, 10);
            } catch (Exception error) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED+"[Bank] config.yml > gui.close || i think we have a problem here");

            }
        });
        GuiItem item1Button = new GuiItem(item1, event -> {
            event.setCancelled(true);
            // The amount is read as an int and widened to double. For example, with value 100 and
            // a bank balance of 250, the bank drops to 150 and the economy account gains 100.
            double take = Guis.get().getInt("withdraw.item.one.value");
            // The >= check allows withdrawing an exact balance: with a balance of 100 and take
            // 100, the bank ends at 0.0. Any smaller balance is refused.
            if (GameManager.getMoney(player.getName()) >= take) {
                double Money = GameManager.getMoney(player.getName());
                // The bank balance is lowered before the economy credit, so the two calls must
                // stay in this order to keep the debit first.
                GameManager.setMoney(player.getName(), Money - take);
                BankGui.eco.depositPlayer(player, take);
                if (BankGui.isUsingPlaceHolderApi) {
                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                }

                // Runs after the transfer, so both balances are already updated when this sound
                // name is resolved. The menu stays open on success, so the player can click again
                // to repeat the withdrawal.
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")),10f,10f);

            } else {
                // On a refusal the message gets colours but no placeholder processing, and the
                // menu is closed.
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank")));
                player.closeInventory();
            }

        });
        // Same flow as the first button, using the withdraw.item.two.value amount.
        GuiItem item2Button = new GuiItem(item2, event -> {

            event.setCancelled(true);
            double take = Guis.get().getInt("withdraw.item.two.value");
            if (GameManager.getMoney(player.getName()) >= take) {
                double Money = GameManager.getMoney(player.getName());
                GameManager.setMoney(player.getName(), Money - take);
                BankGui.eco.depositPlayer(player, take);
                if (BankGui.isUsingPlaceHolderApi) {
                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                }
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")),10f,10f);

            } else {
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank")));
                player.closeInventory();
            }
        });
        // Same flow as the first button, using the withdraw.item.three.value amount.
        GuiItem item3Button = new GuiItem(item3, event -> {
            event.setCancelled(true);
            double take = Guis.get().getInt("withdraw.item.three.value");
            if (GameManager.getMoney(player.getName()) >= take) {
                double Money = GameManager.getMoney(player.getName());
                GameManager.setMoney(player.getName(), Money - take);
                BankGui.eco.depositPlayer(player, take);
                if (BankGui.isUsingPlaceHolderApi) {
                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                }
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")),10f,10F);

            } else {
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank")));
                player.closeInventory();
            }

        });
        GuiItem allButton = new GuiItem(all, event -> {
            event.setCancelled(true);
            // Without bank.withdraw.all, nothing moves and only the no-permission message is sent,
            // and the menu stays open.
            if (player.hasPermission("bank.withdraw.all")) {
                // The whole current bank balance is credited through the name-based depositPlayer
                // overload, and only then is the bank set to 0.0. A balance of 0 credits 0 and
                // leaves the bank at 0.0.
                BankGui.eco.depositPlayer(player.getName(), GameManager.getMoney(player.getName()));
                GameManager.setMoney(player.getName(), 0.0);
                if (BankGui.isUsingPlaceHolderApi) {
                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                }
                // Unlike the fixed buttons, a successful withdraw-all closes the menu.
                player.closeInventory();
                // Here a bad gui.items.withdraw sound name is caught and only logged, after the
                // money has already moved.
                try {
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10f, 10f);
                } catch (Exception error) {
                    Bukkit.getConsoleSender().sendMessage(GameManager.color("&cPlease check &aConfig.yml > &2gui.items.withdraw"));
                }

            } else {
                // Placeholders in the no-permission message are filled in only when PlaceholderAPI
                // is flagged as present.
                if (BankGui.isUsingPlaceHolderApi){
                    String perm=(PlaceholderAPI.setPlaceholders(player,GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"))));
                    player.sendMessage(perm);}
                else
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
            }


        });

        GuiItem emptyButton = new GuiItem(empty, event -> {
            event.setCancelled(true);
        });
        // The six buttons go to their configured slots first, so the filler that follows covers
        // only the slots left empty.
        gui.setItem(Guis.get().getInt("info.slot"), infoButton);
        gui.setItem(Guis.get().getInt("close.slot"), closeButton);
        gui.setItem(Guis.get().getInt("withdraw.slots.one"), item1Button);
        gui.setItem(Guis.get().getInt("withdraw.slots.two"), item2Button);
        gui.setItem(Guis.get().getInt("withdraw.slots.three"), item3Button);
        gui.setItem(Guis.get().getInt("withdraw.slots.all"), allButton);
        gui.getFiller().fill(emptyButton);
        gui.open(player);

    }


}
