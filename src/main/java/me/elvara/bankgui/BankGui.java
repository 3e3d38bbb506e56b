/*
 * Enables the plug-in: it writes the bundled config.yml only if none exists, reads limit, takes
 * the Vault Economy provider, registers the placeholder expansion only when a plug-in named
 * PlaceholderAPI is loaded, binds the bank and bankadmin commands and starts the payment task. The
 * static fields are read by other classes and hold values only once onEnable has run.
 */
package me.elvara.bankgui;

import me.elvara.bankgui.commands.Bank;
import me.elvara.bankgui.commands.BankAdmin;
import me.elvara.bankgui.commands.TabCompletion;
import me.elvara.bankgui.others.ConfigManager;
import me.elvara.bankgui.placeholders.BankPlaceHolder;
import me.elvara.bankgui.tasks.paymentTask;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public final class BankGui extends JavaPlugin {

    private static BankGui instance;
    public static Economy eco;
    public static boolean isUsingPlaceHolderApi;
    public static Integer limit;

    public static BankGui getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // This is set first because YamlFile.setup reaches the data folder through getInstance.
        instance = this;
        saveDefaultConfig();
        new ConfigManager().DefConfigFile();
        limit = getConfig().getInt("limit");
        eco = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            isUsingPlaceHolderApi = true;
            new BankPlaceHolder().register();
        }
        getCommand("bank").setExecutor(new Bank());
        getCommand("bank").setTabCompleter(new TabCompletion());
        getCommand("bankadmin").setExecutor(new BankAdmin());
        paymentTask.pay();
    }

    /**
     * This keeps limit in step with the reloaded file; without it limit would keep the value read
     * at enable.
     */
    @Override
    public void reloadConfig() {
        super.reloadConfig();
        limit = getConfig().getInt("limit");
    }
}
