/*
 * Builds and opens a menu that moves money from a player's economy account, eco, into their bank
 * balance. openMenu reads every item type, name, texture, slot and amount from the Guis file and
 * every text from Messages. It builds each item either as a textured skull or as a plain material,
 * wraps it in a GuiItem whose click handler does the work, places the buttons and fills the
 * remaining slots. Three buttons deposit fixed configured amounts, and one deposits as much as
 * fits under the shared limit. Bank balances go through GameManager.getMoney and setMoney.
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

import static me.clip.placeholderapi.PlaceholderAPI.setPlaceholders;
import static me.elvara.bankgui.BankGui.eco;
import static me.elvara.bankgui.BankGui.isUsingPlaceHolderApi;
import static me.elvara.bankgui.BankGui.limit;

public class DepositMenu {
    /**
     * These fields are shared by every menu opened. main is used here only to read sound names
     * from the plugin config.
     */
    static BankGui main = BankGui.getInstance();
    /**
     * This instance serves the createItemMeta calls; the other GameManager methods used here are
     * called statically.
     */
    static GameManager gameManager = new GameManager();

    /**
     * Every item is built again from the config on each call; nothing is cached between openings.
     */
    public static void openMenu(Player player) {
        String title = ChatColor.translateAlternateColorCodes('&', Messages.get().getString("Gui.title.deposit"));
        ItemStack info = null;
        // Material.valueOf needs the exact, case-sensitive enum constant name. An unknown name
        // throws IllegalArgumentException, and openMenu stops before the menu opens.
        ItemStack close = new ItemStack(Material.valueOf(Guis.get().getString("close.type")));
        ItemStack empty = new ItemStack(Material.valueOf(Guis.get().getString("EmptySlotsTypes")));
        ItemStack item1 = null;
        ItemStack item2 = null;
        ItemStack item3 = null;
        ItemStack all = null;
        // The lore is converted once and reused by whichever info branch runs below.
        List<String> infoLore = GameManager.colors(Guis.get().getStringList("info.lore"));
        close.setItemMeta(gameManager.createItemMeta(
                close,
                ChatColor.translateAlternateColorCodes('&', Guis.get().getString("close.displayname")),
                null
        ));

        // "Skull", in any letter case, selects a textured player head built by ItemBuilder; any
        // other value is read as a material name. The key must be present, because a missing key
        // yields null and the equalsIgnoreCase call on it throws.
        if (Guis.get().getString("info.type").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.info");
            String name = GameManager.color(Guis.get().getString("info.displayname"));
            // The skull builder takes Adventure components, so each coloured lore line is wrapped
            // in a text component.
            List<Component> comLore = new ArrayList<>();
            for (String str :
                    infoLore) {
                comLore.add(Component.text(str));
            }
            info = ItemBuilder.skull().name(Component.text(name)).lore(comLore).texture(texture).build();
        } else {
            info = new ItemStack(Material.valueOf(Guis.get().getString("info.type")));
            ItemMeta infoMeta = gameManager.createItemMeta(
                    info,
                    GameManager.color(Guis.get().getString("info.displayname")),
                    infoLore
            );
            info.setItemMeta(infoMeta);
        }

        // Only the first deposit item is wrapped in this try. If its keys are missing or its
        // material name is unknown, the exception is ignored and item1 stays null. The same
        // failures for the other items stop openMenu.
        try {

            String name = GameManager.color(Guis.get().getString("deposit.item.one.displayname"));
            if (Guis.get().getString("deposit.types.one").equalsIgnoreCase("Skull")) {
                String texture = Guis.get().getString("textures.deposit.one");
                item1 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
            } else {
                item1 = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.one")));
                ItemMeta meta = gameManager.createItemMeta(
                        item1,
                        name,
                        null
                );
                item1.setItemMeta(meta);
            }
        } catch (Exception ignored) {

        }


        // Items two, three and all follow the same Skull-or-material rule as item one, each with
        // its own types, textures and displayname keys.
        if (Guis.get().getString("deposit.types.two").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.deposit.two");
            String name = GameManager.color(Guis.get().getString("deposit.item.two.displayname"));
            item2 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            item2 = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.two")));
            ItemMeta meta = gameManager.createItemMeta(
                    item2,
                    GameManager.color(Guis.get().getString("deposit.item.two.displayname")),
                    null
            );
            item2.setItemMeta(meta);
        }
        if (Guis.get().getString("deposit.types.three").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.deposit.three");
            String name = GameManager.color(Guis.get().getString("deposit.item.three.displayname"));
            item3 = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            item3 = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.three")));
            ItemMeta meta = gameManager.createItemMeta(
                    item3,
                    GameManager.color(Guis.get().getString("deposit.item.three.displayname")),
                    null
            );
            item3.setItemMeta(meta);
        }

        if (Guis.get().getString("deposit.types.all").equalsIgnoreCase("Skull")) {
            String texture = Guis.get().getString("textures.deposit.all");
            String name = GameManager.color(Guis.get().getString("deposit.item.all.displayname"));
            all = ItemBuilder.skull().name(Component.text(name)).texture(texture).build();
        } else {
            all = new ItemStack(Material.valueOf(Guis.get().getString("deposit.types.all")));
            ItemMeta meta = gameManager.createItemMeta(
                    all,
                    GameManager.color(Guis.get().getString("deposit.item.all.displayname")),
                    null
            );
            all.setItemMeta(meta);
        }


        // The size is read from menu.size.main, and the title is the deposit title message with &
        // colour codes translated.
        Gui gui = new Gui(Guis.get().getInt("menu.size.main"), title);

        // Clicking info closes the menu, sends the configured info lines through
        // GameManager.sendMessages with the prefix, and plays a beacon sound.
        GuiItem infoButton = new GuiItem(info, event -> {
            event.setCancelled(true);
            player.closeInventory();
            GameManager.sendMessages(
                    Messages.get().getString("prefix"),
                    Messages.get().getStringList("info"),
                    player
            );
            player.playSound(player.getLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 100, 20);
        });
        GuiItem closeButton = new GuiItem(close, event -> {
            event.setCancelled(true);
            player.closeInventory();
            // The placeholder flag decides whether PlaceholderAPI fills in placeholders for this
            // player; when the flag is off, the text is only coloured. The same choice repeats for
            // every message below.
            if (isUsingPlaceHolderApi) {
                player.sendMessage(
                        setPlaceholders(player,
                                GameManager.color((Messages.get().getString("prefix") + Messages.get().getString("Gui.close.message")))
                        )
                );
            } else {
                player.sendMessage(
                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.close.message"))
                );
            }
            // The close sound name comes from gui.close in config.yml. Sound.valueOf throws for a
            // name that is not an enum constant, and the catch turns that into a red console line.
            // The close message has already been sent by then.
            try {
                player.playSound(
                        player.getLocation(),
                        Sound.valueOf(main.getConfig().getString("gui.close")),
                        10,
                        10
                );
            } catch (Exception error) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Bank] config.yml > gui.close || i think we have a problem here");
            }
        });
        // Filler slots only cancel the click, so their items cannot be taken out of the menu.
        GuiItem emptyButton = new GuiItem(empty, event -> event.setCancelled(true));
        GuiItem item1Button = new GuiItem(item1, event -> {
            // Cancelling first keeps the clicked item in the menu, whichever branch follows.
            event.setCancelled(true);
            int result = Guis.get().getInt("deposit.item.one.value");
            // The bank limit is checked before the wallet, and the new balance may equal limit but
            // not exceed it. With 900 banked, a value of 100 and a limit of 1000, the check 1000
            // <= 1000 passes. A value of 200 instead sends limit_reached and closes the menu.
            if (GameManager.getMoney(player.getName()) + result <= limit) {
                if (eco.has(player, result)) {
                    // On success the bank is credited first, then eco.withdrawPlayer is called
                    // with the same amount. The menu stays open, so the button can be clicked
                    // again.
                    double Money = GameManager.getMoney(player.getName());
                    GameManager.setMoney(player.getName(), result + Money);
                    eco.withdrawPlayer(player, result);
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                        );
                    }
                    player.playSound(player.getLocation(),
                            Sound.valueOf(main.getConfig().getString("gui.items.deposit")),
                            10,
                            10
                    );

                } else {
                    // This runs when eco.has returns false for result. It sends Insufficient_money
                    // and closes the menu without changing either balance.
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                        );
                    }
                    player.closeInventory();
                }
            } else {
                if (isUsingPlaceHolderApi) {
                    player.sendMessage(
                            setPlaceholders(player,
                                    GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                            )
                    );
                } else {
                    player.sendMessage(
                            GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                    );
                }
                player.closeInventory();
            }
        });
        GuiItem item2Button = new GuiItem(item2, event -> {
            event.setCancelled(true);
            // This follows the same flow as item one, using the value from deposit.item.two.value,
            // except that a successful deposit plays no sound.
            int result = Guis.get().getInt("deposit.item.two.value");
            if (GameManager.getMoney(player.getName()) + result <= limit) {

                if (eco.has(player, result)) {
                    double Money = GameManager.getMoney(player.getName());
                    GameManager.setMoney(player.getName(), result + Money);
                    eco.withdrawPlayer(player, result);
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                        );
                    }
                } else {
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                        );
                    }
                    player.closeInventory();
                }
            } else {
                if (isUsingPlaceHolderApi) {
                    player.sendMessage(
                            setPlaceholders(player,
                                    GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                            )
                    );
                } else {
                    player.sendMessage(
                            GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                    );
                }
                player.closeInventory();
            }

        });
        GuiItem item3Button = new GuiItem(item3, event -> {
            event.setCancelled(true);
            // This follows the same flow as item one, using deposit.item.three.value, and plays
            // the deposit sound on success.
            int result = Guis.get().getInt("deposit.item.three.value");
            if (GameManager.getMoney(player.getName()) + result <= limit) {

                if (eco.has(player, result)) {
                    double Money = GameManager.getMoney(player.getName());
                    GameManager.setMoney(player.getName(), result + Money);
                    eco.withdrawPlayer(player, result);
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                        );
                    }
                    player.playSound(player.getLocation(),
                            Sound.valueOf(main.getConfig().getString("gui.items.deposit")),
                            10,
                            10
                    );

                } else {
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(
                                setPlaceholders(player,
                                        GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                                )
                        );
                    } else {
                        player.sendMessage(
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                        );
                    }
                    player.closeInventory();
                }
            } else {
                if (isUsingPlaceHolderApi) {
                    player.sendMessage(
                            setPlaceholders(player,
                                    GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                            )
                    );
                } else {
                    player.sendMessage(
                            GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                    );
                }
                player.closeInventory();
            }

        });
        GuiItem allButton = new GuiItem(all, event -> {
            event.setCancelled(true);
            // Depositing everything requires bank.deposit.all. Without it, only NoPermMessage is
            // sent and the menu stays open.
            if (player.hasPermission("bank.deposit.all")) {
                // A wallet below 1 is refused, because the amount moved is the balance truncated
                // to an int and would be 0.
                if (eco.getBalance(player.getName()) < 1) {
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(PlaceholderAPI.setPlaceholders(player,
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))
                        ));
                    } else {
                        player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money")));
                    }
                    return;
                }
                // Both balances are cast to int, which drops the fraction; for example, a wallet
                // of 750.8 becomes a pool of 750.
                int pool = (int) eco.getBalance(player.getName());
                int poolBank = (int) GameManager.getMoney(player.getName());
                // A bank already at or above limit gets limit_reached and nothing moves. This
                // return, like the one above, leaves the menu open.
                if (poolBank >= limit) {
                    if (isUsingPlaceHolderApi) {
                        player.sendMessage(PlaceholderAPI.setPlaceholders(player,
                                GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))
                        ));
                    } else {
                        player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached")));
                    }
                    return;
                }
                // If the whole pool fits, all of it moves. Otherwise only the room left under
                // limit moves. With 750 in the wallet, 400 banked and a limit of 1000, 1150
                // exceeds 1000, so 1000 - 400 = 600 is passed to eco.withdrawPlayer and the bank
                // is set to 400 + 600 = 1000.
                if (pool + poolBank <= limit) {
                    // Unlike the fixed-amount buttons, this path calls eco.withdrawPlayer before
                    // writing the bank balance.
                    eco.withdrawPlayer(player.getName(), pool);
                    GameManager.setMoney(player.getName(), pool + (int) GameManager.getMoney(player.getName()));
                } else {
                    eco.withdrawPlayer(player.getName(), limit - GameManager.getMoney(player.getName()));
                    // Each getMoney call here runs before setMoney writes, so every term uses the
                    // balance from before this deposit.
                    GameManager.setMoney(player.getName(), (int) GameManager.getMoney(player.getName()) + (limit - GameManager.getMoney(player.getName())));
                }
                if (isUsingPlaceHolderApi) {
                    player.sendMessage(PlaceholderAPI.setPlaceholders(player,
                            GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))
                    ));
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful")));
                }
                // Unlike the fixed-amount buttons, a successful deposit-all closes the menu and
                // then plays the deposit sound.
                player.closeInventory();
                player.playSound(
                        player.getLocation(),
                        Sound.valueOf(main.getConfig().getString("gui.items.deposit")),
                        10,
                        10
                );

            } else {
                if (isUsingPlaceHolderApi) {
                    String perm = PlaceholderAPI.setPlaceholders(player,
                            GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"))
                    );
                    player.sendMessage(perm);
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                }
            }
        });
        // Every slot number comes from the Guis file. If two keys name the same slot, the later
        // setItem call replaces the earlier item.
        gui.setItem(Guis.get().getInt("info.slot"), infoButton);
        gui.setItem(Guis.get().getInt("deposit.slots.one"), item1Button);
        gui.setItem(Guis.get().getInt("deposit.slots.two"), item2Button);
        gui.setItem(Guis.get().getInt("deposit.slots.three"), item3Button);
        gui.setItem(Guis.get().getInt("deposit.slots.all"), allButton);
        gui.setItem(Guis.get().getInt("close.slot"), closeButton);

        // Filling after the buttons are placed leaves them in their slots and puts the filler item
        // into every slot still empty.
        gui.getFiller().fill(emptyButton);
        // The menu opens for the player passed in, and every click handler above acts on that same
        // player.
        gui.open(player);

    }
}
