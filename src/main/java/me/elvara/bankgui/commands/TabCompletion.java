package me.elvara.bankgui.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompletion implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> args1 = new ArrayList<>();
        if (sender.hasPermission("bank.withdraw"))
            args1.add("withdraw");
        if (sender.hasPermission("bank.deposit"))
            args1.add("deposit");
        if (sender.hasPermission("bank.help"))
            args1.add("help");
        if (sender.hasPermission("bank.balance"))
            args1.add("balance");
        if (sender.hasPermission("bank.reload"))
            args1.add("reload");
        // only the first argument is a sub-command, offered as far as it is typed
        args1.removeIf(sub -> args.length != 1 || !sub.startsWith(args[0]));
        return args1;
    }
}
