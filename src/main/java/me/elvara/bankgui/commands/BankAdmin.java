/*
 * Runs the bank admin command. It branches first on whether the sender is a player or another
 * sender such as the console, then on the argument count: one argument shows help, two run get,
 * and three run set, add or remove on an online player's bank balance. Players need bank.admin for
 * every action except help, which bank.admin.help also allows; non-player senders get no
 * permission checks. Balances are read and written only through GameManager.getMoney and setMoney,
 * and BankData is consulted only to see whether a player already has an entry.
 */
package me.elvara.bankgui.commands;

import me.elvara.bankgui.files.BankData;
import me.elvara.bankgui.files.Messages;
import me.elvara.bankgui.others.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BankAdmin implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 1) {
                // Either permission is enough here. A player with neither gets the no-permission
                // message even when args[0] is not help.
                if (!player.hasPermission("bank.admin.help") && !player.hasPermission("bank.admin")) {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + Messages.get().getString("NoPermMessage"));
                } else {
                    if (args[0].equalsIgnoreCase("help")) {
                        player.sendMessage("---------------------------");
                        player.sendMessage(GameManager.color("&4/ba &6help"));
                        player.sendMessage(GameManager.color("&4/ba &6set &c<player> <money>"));
                        player.sendMessage(GameManager.color("&4/ba &6get &c<player>"));
                        player.sendMessage(GameManager.color("&4/ba &6add &c<player> <money>"));
                        player.sendMessage(GameManager.color("&4/ba &6remove &c<player> <money>"));
                        player.sendMessage("---------------------------");
                    }
                }
            }
            if (args.length == 2) {
                // Only bank.admin passes this check; bank.admin.help alone does not allow get.
                if (player.hasPermission("bank.admin")) {
                    if (args[0].equalsIgnoreCase("get")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        // Bukkit.getPlayer returns null for a name with no matching online player,
                        // so an offline name reaches the else branch. A player with no value under
                        // Bank.players.<name> in BankData also gets the 0 reply instead of a
                        // balance read.
                        if (target != null && BankData.get().getString("Bank.players." + target.getName()) != null) {
                            player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                        } else {
                            player.sendMessage(GameManager.color("&4" + args[1] + ": &c0."));
                        }
                    }
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + Messages.get().getString("NoPermMessage"));
                }
            }
            if (args.length == 3) {
                if (player.hasPermission("bank.admin")) {
                    if (args[0].equalsIgnoreCase("set")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        // Unlike the console set further down, this set does not check for an
                        // existing BankData entry before writing.
                        if (target == null) {
                            player.sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                            return true;
                        }
                        try {
                            // Integer.parseInt accepts only whole numbers, so "1.5" or "abc"
                            // throws NumberFormatException before setMoney is reached and the
                            // balance is not written.
                            int money = Integer.parseInt(args[2]);
                            GameManager.setMoney(target.getName(), money);
                            // The reply reads the balance again after writing, so it shows the
                            // stored value rather than the parsed input.
                            player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                        } catch (NumberFormatException e) {
                            player.sendMessage(GameManager.color("&4Check the console for errors &7!"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("add")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target == null) {
                            player.sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                            return true;
                        }
                        try {
                            // The old balance is read before the amount is parsed, and the sum is
                            // written as a double. For example, a stored 250.0 and args[2] "100"
                            // give setMoney(name, 350.0).
                            double OldMoney = GameManager.getMoney(target.getName());
                            int money = Integer.parseInt(args[2]);
                            GameManager.setMoney(target.getName(), money+OldMoney);
                            player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                        } catch (NumberFormatException e) {
                            player.sendMessage(GameManager.color("&4Check the console for errors &7!"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("remove")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target == null) {
                            player.sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                            return true;
                        }
                        try {
                            // This uses the same order as add but subtracts. A stored 250.0 and
                            // args[2] "100" give setMoney(name, 150.0).
                            double OldMoney = GameManager.getMoney(target.getName());
                            int money = Integer.parseInt(args[2]);
                            GameManager.setMoney(target.getName(), OldMoney-money);
                            player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                        } catch (NumberFormatException e) {
                            player.sendMessage(GameManager.color("&4Check the console for errors &7!"));
                        }
                    }
                } else {
                    player.sendMessage(GameManager.color(Messages.get().getString("prefix")) + Messages.get().getString("NoPermMessage"));
                }
            }
        } else
        {
            // Non-player senders land here. These commands repeat the player ones without any
            // permission check, and replies go to the server console sender rather than to sender.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("help")) {
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("---------------------------"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4/ba &6help"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4/ba &6set &c<player> <money>"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4/ba &6get &c<player>"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4/ba &6add &c<player> <money>"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4/ba &6remove &c<player> <money>"));
                    Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("---------------------------"));

                }
            }
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("get")) {
                    Player target = Bukkit.getPlayer(args[1]);
                    // Here a target that is offline and a target with no BankData entry get the
                    // same console reply.
                    if (target != null && BankData.get().getString("Bank.players." + target.getName()) != null) {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                    } else {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4" + args[1] + "&c I think the player is null or ir doesn't have money&7!"));
                    }
                }
            }
            if (args.length == 3) {
                if (args[0].equalsIgnoreCase("set")) {
                    Player target = Bukkit.getPlayer(args[1]);
                    // Console set requires both an online target and an existing BankData entry.
                    // Either failure produces the same Null message.
                    if (target != null && BankData.get().getString("Bank.players." + target.getName()) != null) {
                        try {
                            int money = Integer.parseInt(args[2]);
                            GameManager.setMoney(target.getName(), money);
                            Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));

                        } catch (NumberFormatException e) {
                            Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4Check the errors &7!"));

                        }
                    } else {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                    }
                }

                // Console add and remove match the player versions and check only that the target
                // is online.
                if (args[0].equalsIgnoreCase("add")) {
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null) {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                        return true;
                    }
                    try {
                        double OldMoney = GameManager.getMoney(target.getName());
                        int money = Integer.parseInt(args[2]);
                        GameManager.setMoney(target.getName(), money+OldMoney);
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                    } catch (NumberFormatException e) {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4Check the console for errors &7!"));
                    }
                }
                if (args[0].equalsIgnoreCase("remove")) {
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null) {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4" + args[1] + "&c Null&7!"));
                        return true;
                    }
                    try {
                        double OldMoney = GameManager.getMoney(target.getName());
                        int money = Integer.parseInt(args[2]);
                        GameManager.setMoney(target.getName(), OldMoney-money);
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color(Messages.get().getString("prefix")) + " " + GameManager.getMoney(target.getName()));
                    } catch (NumberFormatException e) {
                        Bukkit.getServer().getConsoleSender().sendMessage(GameManager.color("&4Check the console for errors &7!"));
                    }
                }
            }
        }
        return true;
    }

}
