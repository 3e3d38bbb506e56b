/*
 * Serves PlaceholderAPI requests under the "bank" identifier, answering three keys (matched
 * case-insensitively) from stored bank data, the plugin config and the payment task's shared
 * counter; any other key returns null.
 */
package me.elvara.bankgui.placeholders;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.BankData;
import me.elvara.bankgui.tasks.paymentTask;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

public class BankPlaceHolder extends PlaceholderExpansion {
    BankGui plugin = BankGui.getInstance();
    @Override@NotNull
    public String getIdentifier() {
        return "bank";
    }

    @Override@NotNull
    public String getAuthor() {
        return "PluginDev";
    }

    @Override@NotNull
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getRequiredPlugin() {
        return "Vault";
    }
    @Override
    public String onRequest(OfflinePlayer player, String params) {
        if (params.equalsIgnoreCase("balance")){
            // Looks up the balance by player name, so the entry is keyed by the current name
            // rather than by UUID.
            return BankData.get().getString("Bank.players." + player.getName());
        }else if (params.equalsIgnoreCase("limit")){
            return plugin.getConfig().getString("limit");
        }else if (params.equalsIgnoreCase("timeRemaining")){
            // Counts down from the static counter that paymentTask advances each run; for example,
            // ProfitDepositTime 60 with elapsedTime 15 gives "45".
            return String.valueOf(plugin.getConfig().getInt("ProfitDepositTime") - paymentTask.elapsedTime);
        }
        return null;
        }
}
