/*
 * Handles the /bank command for players, moving money between the economy held in BankGui.eco and
 * a per-player bank balance read and written through GameManager.getMoney and setMoney, with
 * BankGui.limit as the cap on deposits. onCommand first splits on BankGui.isUsingPlaceHolderApi
 * into two halves with the same logic. The first half passes each chat message through
 * PlaceholderAPI.setPlaceholders, and the second sends the colored text as is. In each half, the
 * argument count picks the action: none opens MainGui, one word selects help, reload, balance or
 * menu, and two words select withdraw or deposit with an amount or "all". Replies come from
 * Messages.get() with its prefix prepended, and sounds are looked up by name in the plugin config.
 */
package me.elvara.bankgui.commands;

import me.clip.placeholderapi.PlaceholderAPI;
import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.BankData;
import me.elvara.bankgui.files.Guis;
import me.elvara.bankgui.files.Messages;
import me.elvara.bankgui.menus.MainGui;
import me.elvara.bankgui.others.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no per-player state: each call reads and writes balances fresh through GameManager and the
 * economy, so commands run one after another see each other's changes.
 */
public class Bank implements CommandExecutor {

    /**
     * Plugin instance taken from BankGui.getInstance() when this executor is built; here only its
     * getConfig() is used, to read sound names.
     */
    BankGui main = BankGui.getInstance();


    /**
     * Returns false only after a permission refusal on withdraw all or deposit all, or after a
     * rejected amount or a wallet under 1 in the withdraw and deposit paths; in Bukkit a false
     * return also makes the server show the command's usage text. Every other path returns true,
     * including three or more arguments, which match no branch and send nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players have a location, an inventory and a name-keyed bank balance here; any other
        // sender falls to the last else and gets a fixed refusal.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Picks between the two mirrored halves; the static flag is read on every call, so a
            // change to it applies from the next command on.
            if (BankGui.isUsingPlaceHolderApi) {
                // No arguments acts like "menu", with two differences. A missing bank.menu
                // permission sends the nullArgument message rather than NoPermMessage, and a bad
                // sound name is ignored silently rather than reported on the console.
                if (args.length == 0) {
                    if (player.hasPermission("bank.menu")) {
                        // Prefix and message are joined, color codes are translated, and only then
                        // are this player's placeholders filled in.
                        String open = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.open.message")));
                        player.sendMessage(open);
                        // Sound.valueOf throws if the configured name matches no Sound constant;
                        // catching it makes the sound optional, so the menu below still opens.
                        // Volume and pitch are both passed as 10.
                        try {
                            String soundC = main.getConfig().getString("gui.open");

                            player.playSound(player.getLocation(), Sound.valueOf(soundC), 10, 10);
                        } catch (Exception ignored) {
                             }
                        MainGui.openMenu(player);
                    } else{
                        String error = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument")));
                        player.sendMessage(error);
                    }
                }
                // One-word subcommands are compared with equals, so they are case-sensitive,
                // unlike the two-word withdraw and deposit checks that use equalsIgnoreCase. Any
                // other single word gets the nullArgument message.
                if (args.length == 1) {
                    if (args[0].equals("help")) {
                        // help needs no permission and sends each line of the configured list,
                        // color-translated, without the prefix.
                        for (String str : Messages.get().getStringList("help")) {
                            player.sendMessage(GameManager.color(str));
                        }
                    } else if (args[0].equals("reload")) {
                        if (player.hasPermission("bank.reload")) {
                            // Each config helper runs setup before reload. reloadConfig rereads
                            // the plugin config, so the sound name read just after comes from the
                            // freshly loaded values. The confirmation sound uses the
                            // commands.balance key.
                            Messages.setup();
                            BankData.setup();
                            Guis.setup();
                            BankGui.getInstance().reloadConfig();
                            Messages.reload();
                            BankData.reload();
                            Guis.reload();
                            player.playSound(player.getLocation(), Sound.valueOf(BankGui.getInstance().getConfig().getString("commands.balance")), 10, 10);
                            // The reload confirmation text is fixed in code; only the prefix in
                            // front of it comes from Messages.
                            String reload = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + "&ball configs has been reloaded"));
                            player.sendMessage(reload);
                        } else {
                            String perm = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                            player.sendMessage(perm);
                        }
                    } else if (args[0].equals("balance")) {
                        // The reply is whatever the configured "balance" message holds; in this
                        // half, placeholders in that text are resolved for the player before
                        // sending.
                        if (player.hasPermission("bank.balance")) {
                            player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("balance"))));
                            player.playSound(player.getLocation(), Sound.valueOf(BankGui.getInstance().getConfig().getString("commands.balance")), 10, 10);
                        } else {
                            String perm = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                            player.sendMessage(perm);
                        }
                    }else if (args[0].equals("menu")) {
                            // Same steps as the no-argument case, but a failed sound lookup is
                            // reported on the console with the gui.open key, and a missing
                            // permission sends NoPermMessage.
                            if (player.hasPermission("bank.menu")) {
                            String open = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.open.message")));
                            player.sendMessage(open);

                            try {
                                String soundC = main.getConfig().getString("gui.open");

                                player.playSound(player.getLocation(), Sound.valueOf(soundC), 10, 10);
                            } catch (Exception error) {
                                Bukkit.getConsoleSender().sendMessage(GameManager.color("&cPlease check config.yml -> gui.open"));
                            }
                            MainGui.openMenu(player);
                        } else {
                            String perm = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                            player.sendMessage(perm);
                        }
                    } else {
                        // Any single word other than help, reload, balance or menu lands here.
                        player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument"))));
                    }
                }
                // Two-word form: withdraw or deposit, each followed by "all" or a whole-number
                // amount, with both words compared without regard to case.
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("withdraw")) {
                        if (args[1].equalsIgnoreCase("all")) {
                            // The whole bank balance goes into the economy and then the bank is
                            // set to 0. Example: with 350 banked, 350 is deposited and the bank
                            // becomes 0. An empty bank deposits 0 and still gets the success
                            // message.
                            if (player.hasPermission("bank.withdraw.all")) {
                                BankGui.eco.depositPlayer(player.getName(), GameManager.getMoney(player.getName()));
                                GameManager.setMoney(player.getName(), 0);
                                player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                                try {
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);
                                } catch (Exception error) {
                                    Bukkit.getConsoleSender().sendMessage(GameManager.color("&cPlease check &aConfig.yml > &2gui.items.withdraw"));
                                }
                            } else {
                                String perm = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                                player.sendMessage(perm);
                                return false;
                            }
                        } else {
                            // Integer.parseInt throws NumberFormatException for decimals, for
                            // other text and for values beyond the int range; the catch at the end
                            // of this try sends the numberFormatException message. A parsed zero
                            // or negative amount gets the same message from the check just below.
                            try {
                                int take = Integer.parseInt(args[1]);
                                if (take <= 0) {
                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException"))));
                                    return false;
                                }
                                // The bank must hold at least the amount asked for. Example: with
                                // 500 banked and take 200, the bank is set to 300 before the
                                // economy is credited 200. The difference is cast to int, so a
                                // banked 500.5 leaves 300 and the fraction is dropped.
                                if (GameManager.getMoney(player.getName()) >= take) {


                                    double Money = GameManager.getMoney(player.getName());
                                    GameManager.setMoney(player.getName(), (int) (Money - take));
                                    BankGui.eco.depositPlayer(player, take);
                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful"))));
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);


                                } else {
                                    // Too little in the bank for the requested amount: nothing
                                    // moves, and the player gets Insufficient_money_bank.
                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank"))));
                                }
                            } catch (NumberFormatException error) {
                                player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException"))));
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("deposit")) {
                        // Deposit all moves as much of the wallet as fits under BankGui.limit.
                        if (args[1].equalsIgnoreCase("all")) {
                            if (player.hasPermission("bank.deposit.all")) {
                                // A wallet under 1 is refused first, since the int cast below
                                // would turn it into 0.
                                if (BankGui.eco.getBalance(player.getName()) < 1) {
                                   player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))));
                                    return false;
                                }
                                // Both balances are truncated to int, so any fraction of the
                                // wallet stays behind: a wallet of 750.9 gives a pool of 750.
                                int pool = (int) BankGui.eco.getBalance(player.getName());
                                int poolBank = (int) GameManager.getMoney(player.getName());
                                // A bank already at or above the limit takes nothing and returns
                                // early.
                                if (poolBank >= BankGui.limit) {
                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))));
                                    return false;
                                }
                                // If the whole pool fits under the limit, all of it moves;
                                // otherwise only the room left moves. Example: limit 1000, bank
                                // 400, pool 750. 1150 exceeds 1000, so 600 leaves the wallet, the
                                // bank becomes 400 + 600 = 1000, and 150 stays in the wallet.
                                if ((pool + (int) GameManager.getMoney(player.getName())) <= BankGui.limit) {
                                    // On this path the economy is debited before the bank is
                                    // credited, the reverse of the single-amount deposit further
                                    // down.
                                    BankGui.eco.withdrawPlayer(player.getName(), pool);
                                    GameManager.setMoney(player.getName(), (pool + (int) GameManager.getMoney(player.getName())));
                                } else {
                                    BankGui.eco.withdrawPlayer(player.getName(), (BankGui.limit - GameManager.getMoney(player.getName())));
                                    // The bank is read again after the withdrawal; the sum equals
                                    // the limit whenever the stored bank value is whole.
                                    GameManager.setMoney(player.getName(), ((int) GameManager.getMoney(player.getName()) + (BankGui.limit - GameManager.getMoney(player.getName()))));
                                }
                                player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))));
                                // Deposit all is the only path that closes the player's open
                                // inventory.
                                player.closeInventory();
                                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);
                            } else {
                                String perm = PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage")));
                                player.sendMessage(perm);
                                return false;
                            }
                        } else {

                            // result has to be an int, so decimal input such as 2.5 also fails to
                            // parse. Only whole positive amounts get past the check below.
                            int result;
                            try {
                                result = Integer.parseInt(args[1]);
                            } catch (NumberFormatException error) {
                                result = 0; // not a number: refused below, as 0 is
                            }
                            if (result <= 0) {
                                player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException"))));
                                return false;
                            }
                            // The limit is checked before the wallet, so a deposit that would pass
                            // the cap gets limit_reached even when the player also lacks the
                            // funds. Example: limit 1000, bank 900. An amount of 150 gives 1050
                            // and is refused, while 100 gives exactly 1000 and passes.
                            if (GameManager.getMoney(player.getName()) + result <= BankGui.limit) {

                                // has confirms the wallet covers the amount; the bank is then
                                // credited before the same amount leaves the wallet. Unlike
                                // withdraw, the new bank value is stored without an int cast, so a
                                // fractional bank keeps its fraction.
                                if (BankGui.eco.has(player, result)) {
                                    double Money = GameManager.getMoney(player.getName());
                                    GameManager.setMoney(player.getName(), result + Money);
                                    BankGui.eco.withdrawPlayer(player, result);

                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful"))));
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);
                                } else {
                                    player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money"))));
                                }

                            } else {
                                player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached"))));
                               }


                        }
                    } else {
                        // A two-word command whose first word is neither withdraw nor deposit gets
                        // the nullArgument message.
                        player.sendMessage(PlaceholderAPI.setPlaceholders(player, GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument"))));
                        }
                }
                } else {

                // This half repeats the handling above without PlaceholderAPI: every message is
                // only prefixed and color-translated before it is sent.
                if (args.length == 0) {
                    if (player.hasPermission("bank.menu")) {
                        String open =GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.open.message"));
                        player.sendMessage(open);
                        try {
                            String soundC = main.getConfig().getString("gui.open");

                            player.playSound(player.getLocation(), Sound.valueOf(soundC), 10, 10);
                        } catch (Exception ignored) {
                        }
                        MainGui.openMenu(player);
                    } else{
                        String error = GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument"));
                        player.sendMessage(error);
                    }
                }
                // Single-word subcommands here are also matched case-sensitively, so "Help" falls
                // to the nullArgument reply at the end.
                if (args.length == 1) {
                    if (args[0].equals("help")) {
                        for (String str : Messages.get().getStringList("help")) {
                            player.sendMessage(GameManager.color(str));
                        }
                    } else if (args[0].equals("reload")) {
                        // Same reload order as the other half: setup for each helper, then the
                        // config reread, then each reload, so the confirmation sound reflects the
                        // new config.
                        if (player.hasPermission("bank.reload")) {
                            Messages.setup();
                            BankData.setup();
                            Guis.setup();
                            BankGui.getInstance().reloadConfig();
                            Messages.reload();
                            BankData.reload();
                            Guis.reload();
                            player.playSound(player.getLocation(), Sound.valueOf(BankGui.getInstance().getConfig().getString("commands.balance")), 10, 10);
                            String reload =GameManager.color(Messages.get().getString("prefix") + "&ball configs has been reloaded");
                            player.sendMessage(reload);
                        } else {
                            String perm =GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"));
                            player.sendMessage(perm);
                        }
                    } else if (args[0].equals("balance")) {
                        if (player.hasPermission("bank.balance")) {
                            player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("balance")));
                            player.playSound(player.getLocation(), Sound.valueOf(BankGui.getInstance().getConfig().getString("commands.balance")), 10, 10);
                        } else {
                            String perm = GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"));
                            player.sendMessage(perm);
                        }
                    }else if (args[0].equals("menu")) {
                        // The console warning on a bad gui.open sound is sent before the menu
                        // opens; the menu opens either way.
                        if (player.hasPermission("bank.menu")) {
                            String open = GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Gui.open.message"));
                            player.sendMessage(open);

                            try {
                                String soundC = main.getConfig().getString("gui.open");

                                player.playSound(player.getLocation(), Sound.valueOf(soundC), 10, 10);
                            } catch (Exception error) {
                                Bukkit.getConsoleSender().sendMessage(GameManager.color("&cPlease check config.yml -> gui.open"));
                            }
                            MainGui.openMenu(player);
                        } else {
                            String perm =GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"));
                            player.sendMessage(perm);
                        }
                    }else {
                        player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument")));

                    }
                }
                // The rules for withdraw and deposit, the limit and the int truncation match the
                // other half line for line; only the message handling differs.
                if (args.length == 2) {
                    if (args[0].equalsIgnoreCase("withdraw")) {
                        if (args[1].equalsIgnoreCase("all")) {
                            if (player.hasPermission("bank.withdraw.all")) {
                                // The economy is credited with the full bank amount before the
                                // bank is zeroed. Example: 120 banked means 120 is credited, then
                                // the bank becomes 0.
                                BankGui.eco.depositPlayer(player.getName(), GameManager.getMoney(player.getName()));
                                GameManager.setMoney(player.getName(), 0);
                                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                                try {
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);
                                } catch (Exception error) {
                                    Bukkit.getConsoleSender().sendMessage(GameManager.color("&cPlease check &aConfig.yml > &2gui.items.withdraw"));
                                }
                            } else {
                                String perm =GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"));
                                player.sendMessage(perm);
                                return false;
                            }
                        } else {
                            try {
                                int take = Integer.parseInt(args[1]);
                                if (take <= 0) {
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException")));
                                    return false;
                                }
                                // A request equal to the whole balance passes, since the
                                // comparison is >=; 300 banked with take 300 leaves 0.
                                if (GameManager.getMoney(player.getName()) >= take) {


                                    double Money = GameManager.getMoney(player.getName());
                                    GameManager.setMoney(player.getName(), (int) (Money - take));
                                    BankGui.eco.depositPlayer(player, take);
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("withdraw.successful")));
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.withdraw")), 10, 10);


                                } else {
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money_bank")));
                                }
                            } catch (NumberFormatException error) {
                                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException")));
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("deposit")) {
                        // Needs bank.deposit.all. Without it, NoPermMessage is sent and false is
                        // returned.
                        if (args[1].equalsIgnoreCase("all")) {
                            if (player.hasPermission("bank.deposit.all")) {
                                if (BankGui.eco.getBalance(player.getName()) < 1) {
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money")));
                                    return false;
                                }
                                int pool = (int) BankGui.eco.getBalance(player.getName());
                                int poolBank = (int) GameManager.getMoney(player.getName());
                                if (poolBank >= BankGui.limit) {
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached")));
                                    return false;
                                }
                                // Worked case where everything fits: limit 1000, bank 200, pool
                                // 300. 500 is at most 1000, so all 300 leave the wallet and the
                                // bank becomes 500.
                                if ((pool + (int) GameManager.getMoney(player.getName())) <= BankGui.limit) {
                                    BankGui.eco.withdrawPlayer(player.getName(), pool);
                                    GameManager.setMoney(player.getName(), (pool + (int) GameManager.getMoney(player.getName())));
                                } else {
                                    BankGui.eco.withdrawPlayer(player.getName(), (BankGui.limit - GameManager.getMoney(player.getName())));
                                    GameManager.setMoney(player.getName(), ((int) GameManager.getMoney(player.getName()) + (BankGui.limit - GameManager.getMoney(player.getName()))));
                                }
                                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful")));
                                player.closeInventory();
                                player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);
                            } else {
                                String perm =GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("NoPermMessage"));
                                player.sendMessage(perm);
                                return false;
                            }
                        } else {

                            int result;
                            try {
                                result = Integer.parseInt(args[1]);
                            } catch (NumberFormatException error) {
                                result = 0; // not a number: refused below, as 0 is
                            }
                            if (result <= 0) {
                                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("numberFormatException")));
                                return false;
                            }
                            // The sum of the current bank and the requested amount must not exceed
                            // the limit. A bank already at the limit refuses any positive amount
                            // here.
                            if (GameManager.getMoney(player.getName()) + result <= BankGui.limit) {

                                if (BankGui.eco.has(player, result)) {
                                    double Money = GameManager.getMoney(player.getName());
                                    GameManager.setMoney(player.getName(), result + Money);
                                    BankGui.eco.withdrawPlayer(player, result);

                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("deposit.successful")));
                                    player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("gui.items.deposit")), 10, 10);
                                } else {
                                    player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("Insufficient_money")));
                                }

                            } else {
                                player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("limit_reached")));
                            }


                        }
                    } else {
                        // Unrecognised first word with two arguments: the nullArgument reply, as
                        // in the other half.
                        player.sendMessage(GameManager.color(Messages.get().getString("prefix") + Messages.get().getString("nullArgument")));
                        }
                }
            }
        } else {
            // Any non-player sender, such as the console, lands here; the reply is fixed text
            // after the configured prefix, and no balance is touched.
            sender.sendMessage(GameManager.color(Messages.get().getString("prefix") + "&4Just players can access for this command"));

        }
        return true;
    }
}
