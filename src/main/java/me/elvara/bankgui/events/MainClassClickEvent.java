/*
 * Handles clicks in the three bank menus, recognising each menu only by comparing the open view's
 * title, ignoring case, with the colour-translated titles from the messages file. Inside a matched
 * menu every click is cancelled, then the clicked item's material is compared with the materials
 * configured for each button in the guis file. The main menu hands off to the shared DepositMenu
 * and WithrawMenu instances. Those two menus move fixed sums of 1000, 10000 or 100000 between the
 * economy balance in BankGui.eco and the bank balance read and written through
 * GameManager.getMoney and setMoney, keyed by player name.
 */
package me.elvara.bankgui.events;

import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.Guis;
import me.elvara.bankgui.files.Messages;
import me.elvara.bankgui.gui.DepositMenu;
import me.elvara.bankgui.gui.WithrawMenu;
import me.elvara.bankgui.others.GameManager;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Bukkit calls onClick only after this listener is registered with the plugin manager, and the
 * handler does all its work during the click itself.
 */
public class MainClassClickEvent implements Listener {

    /**
     * Plugin instance, used here only to read sound names from the main config under the gui.*
     * keys.
     */
    BankGui main = BankGui.getInstance();
    /**
     * One menu builder of each kind serves every player; openMenu builds a new inventory on each
     * call, so sharing them carries no per-player state.
     */
    DepositMenu deposit = new DepositMenu();
    WithrawMenu withdraw = new WithrawMenu();

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        // The titles are read and colour-translated again on every click rather than cached, and
        // they are the only way a view is tied to a menu.
        String mainMenu = GameManager.color(Messages.get().getString("Gui.title.main"));
        String depositMenu = GameManager.color(Messages.get().getString("Gui.title.deposit"));
        String withdrawMenu = GameManager.color(Messages.get().getString("Gui.title.withdraw"));

        if (e.getView().getTitle().equalsIgnoreCase(mainMenu)) {
            // Cancelling before any other check keeps items in this menu from being taken or
            // moved, even for clicks that are then ignored.
            e.setCancelled(true);
            // Clicks outside the menu (in the player's own inventory or outside the window) or on empty slots have no button to handle
            if (e.getClickedInventory() != e.getView().getTopInventory() || e.getClickedInventory().getItem(e.getSlot()) == null) return;

            // The button checks are separate ifs, not else-ifs, so a material configured for two
            // buttons runs both branches; Material.valueOf throws if the configured name is absent
            // or not an enum constant.
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("info.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                // Sends the whole info list to the player, with the prefix passed to
                // GameManager.sendMessages separately from the lines.
                GameManager.sendMessages(Messages.get().getString("prefix"), Messages.get().getStringList("info"), player);
                player.playSound(player.getLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 100, 20);
            }

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("deposit.types.main")))) {
                e.setCancelled(true);
                // The sound name comes from gui.deposit in the main config; Sound.valueOf throws
                // if that key is absent or names no Sound constant.
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.deposit")), 10, 10);
                player.closeInventory();
                // The main menu is closed first, then the deposit menu is built and opened in its
                // place.
                deposit.openMenu(player);
            }

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("withdraw.types.main")))) {
                e.setCancelled(true);
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.withdraw")), 10, 10);
                player.closeInventory();
                withdraw.openMenu(player);
            }

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("close.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.close.message")));
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.close")), 10, 10);

            }
        }

        // Deposit buttons move a fixed sum from the economy balance into the bank balance.
        if (e.getView().getTitle().equalsIgnoreCase(depositMenu)) {
            e.setCancelled(true);
            if (e.getClickedInventory() != e.getView().getTopInventory() || e.getClickedInventory().getItem(e.getSlot()) == null) return;
            // The bank balance is read once, before any button is matched, and every deposit
            // branch adds its sum to this starting value.
            double Money = GameManager.getMoney(player.getName());

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("deposit.types.one")))) {
                double result = 1000;
                // The check is on the economy balance, not the bank. Example: bank 500 and wallet
                // 1500, button one gives bank 500 + 1000 = 1500 and leaves the wallet at 500.
                if (BankGui.eco.has(player, result)) {
                    GameManager.setMoney(player.getName(), (result + Money));
                    BankGui.eco.withdrawPlayer(player, result);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);

                } else {
                    // A failed deposit closes the menu, so the player has to reopen it to try a
                    // smaller sum.
                    player.sendMessage(GameManager.color(Messages.get().getString("Insufficient_money")));
                    player.closeInventory();
                }
            }
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("deposit.types.two")))) {
                // Same steps as button one with 10000; the failure message concatenates the
                // double, so it reads "You don't have 10000.0 $ in your account".
                double result = 10000;
                if (BankGui.eco.has(player, result)) {
                    GameManager.setMoney(player.getName(), (result + Money));
                    BankGui.eco.withdrawPlayer(player, result);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);

                } else {
                    player.sendMessage("You don't have " + result + " $ in your account");
                    player.closeInventory();
                }
            }
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("deposit.types.three")))) {
                // Same steps again with 100000.
                double result = 100000;
                if (BankGui.eco.has(player, result)) {
                    GameManager.setMoney(player.getName(), (result + Money));
                    BankGui.eco.withdrawPlayer(player, result);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);
                } else {
                    player.sendMessage("You don't have " + result + " $ in your account");
                    player.closeInventory();
                }
            }

            // The info and close buttons repeat the main menu's behaviour, so both work from each
            // sub-menu.
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("info.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                GameManager.sendMessages(Messages.get().getString("prefix"), Messages.get().getStringList("info"), player);
                player.playSound(player.getLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 100, 20);
            }

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("close.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.close.message")));
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.close")), 10, 10);
            }
        }

        // Withdraw buttons move a fixed sum from the bank balance back to the economy balance.
        if (e.getView().getTitle().equalsIgnoreCase(withdrawMenu)) {
            e.setCancelled(true);
            if (e.getClickedInventory() != e.getView().getTopInventory() || e.getClickedInventory().getItem(e.getSlot()) == null) return;
            double Money = GameManager.getMoney(player.getName());

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("withdraw.types.one")))) {
                double take = 1000;
                // The bank balance is read again for the check, while the new value is computed
                // from Money above. Example: bank 25000 and button two (10000) leave the bank at
                // 15000 and add 10000 to the wallet; with a bank of 5000 the insufficient-funds
                // message is sent and the menu closes.
                if (GameManager.getMoney(player.getName()) >= take) {
                    GameManager.setMoney(player.getName(), (Money - take));
                    // The bank balance is written before the economy deposit, in the opposite
                    // order from the deposit branches.
                    BankGui.eco.depositPlayer(player, take);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);
                } else {
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank"))));
                    player.closeInventory();
                }
            }
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("withdraw.types.two")))) {
                double take = 10000;
                if (GameManager.getMoney(player.getName()) >= take) {
                    GameManager.setMoney(player.getName(), (Money - take));
                    BankGui.eco.depositPlayer(player, take);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);

                } else {
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank"))));
                    player.closeInventory();
                }
            }
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("withdraw.types.three")))) {
                // Same steps with 100000, the largest fixed sum.
                double take = 100000;
                if (GameManager.getMoney(player.getName()) >= take) {
                    GameManager.setMoney(player.getName(), (Money - take));
                    BankGui.eco.depositPlayer(player, take);
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);
                } else {
                    player.sendMessage(GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank"))));
                    player.closeInventory();
                }
            }

            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("info.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                GameManager.sendMessages(Messages.get().getString("prefix"), Messages.get().getStringList("info"), player);
                // Here the info button plays the beacon ambient sound at volume 10 and pitch 10,
                // unlike the other two menus.
                player.playSound(player.getLocation(), Sound.BLOCK_BEACON_AMBIENT, 10, 10);
            }

            // Closing sends the configured close message with the prefix and plays the gui.close
            // sound.
            if (e.getClickedInventory().getItem(e.getSlot()).getType().equals(Material.valueOf(Guis.get().getString("close.type")))) {
                e.setCancelled(true);
                player.closeInventory();
                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.close.message")));
                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.close")), 10, 10);
            }
        }
    }

}
