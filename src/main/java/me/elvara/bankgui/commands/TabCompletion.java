/*
 * Offers tab-completion suggestions for the bank sub-commands. It lists each sub-command whose
 * matching bank.* permission the sender holds, then keeps only those that start with the first
 * argument typed so far.
 */
package me.elvara.bankgui.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompletion implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> subCommands = new ArrayList<>();
        if (sender.hasPermission("bank.withdraw"))
            subCommands.add("withdraw");
        if (sender.hasPermission("bank.deposit"))
            subCommands.add("deposit");
        if (sender.hasPermission("bank.help"))
            subCommands.add("help");
        if (sender.hasPermission("bank.balance"))
            subCommands.add("balance");
        if (sender.hasPermission("bank.reload"))
            subCommands.add("reload");
        // only the first argument is a sub-command, offered as far as it is typed
        subCommands.removeIf(sub -> args.length != 1 || !sub.startsWith(args[0]));
        // For example, a sender with withdraw and deposit allowed who has typed "d" gets only
        // deposit. With two or more arguments the list is empty.
        return subCommands;
    }
}
