// Stand-in for a Vault economy plug-in: wallets in memory, by player name, so that calls by name and by player meet.
package host;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;

final class HostEconomy implements Economy {
    private final Map<String, Double> wallets = new HashMap<>();

    @Override
    public boolean has(OfflinePlayer player, double amount) {
        return getBalance(player.getName()) >= amount;
    }

    @Override
    public double getBalance(String playerName) {
        return wallets.getOrDefault(playerName, 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(String playerName, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Cannot deposit negative funds");
        }
        wallets.merge(playerName, amount, Double::sum);
        return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        return depositPlayer(player.getName(), amount);
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (amount < 0 || getBalance(playerName) < amount) {
            return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Insufficient funds");
        }
        wallets.merge(playerName, -amount, Double::sum);
        return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        return withdrawPlayer(player.getName(), amount);
    }
}
