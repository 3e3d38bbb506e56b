/*
 * Schedules a repeating job that, after a configured number of runs, pays each online player
 * interest on their bank balance and messages them the result. The public static elapsedTime
 * counter is shared with the placeholder that reports time remaining, and it is reset to zero at
 * each payout. Calling pay() only registers the timer, and a second call would add another timer
 * that advances the same counter.
 */
package me.elvara.bankgui.tasks;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.BankData;
import me.elvara.bankgui.files.Messages;
import me.elvara.bankgui.others.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class paymentTask {
    public static int elapsedTime = 0;
    public static void pay(){
        BankGui main = BankGui.getInstance();
        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                        // The increment comes before the check, so with ProfitDepositTime 3 the
                        // payout happens on the third run and the counter then restarts at zero.
                        paymentTask.elapsedTime ++;
                if (paymentTask.elapsedTime < (main.getConfig().getInt("ProfitDepositTime")))
                    return;
                paymentTask.elapsedTime =0;
                // Iterates over a copy of the online-player collection rather than the live view.
                List<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
                if (!players.isEmpty()) {
                    for (Player p : players){
                        float percentage = main.getConfig().getInt("percent");
                        float balance = BankData.get().getInt("Bank.players." + p.getName());
                        // Interest is a percentage of the balance: a balance of 250 with percent 4
                        // gives 250 / 100 * 4 = 10.
                        float interest = (balance / 100) * percentage;
                        // Pays only when both GameManager limit checks return false; otherwise the
                        // balance is left unchanged and the limit-reached message is sent instead.
                        if (!GameManager.isReachedTheLimit(p) && !GameManager.willReachTheLimit(p,interest)) {
                            GameManager.setMoney(p.getName(), balance + interest);
                            if (BankGui.isUsingPlaceHolderApi) {
                                // %interest_player% is filled with the balance read again from
                                // BankData after setMoney, not with the interest value itself.
                                p.sendMessage(PlaceholderAPI.setPlaceholders(p,
                                        GameManager.color(Messages.get().getString("prefix") +
                                                Messages.get().getString("Interest.pay.player"))
                                                        .replace("%interest_player%", BankData.get().getString("Bank.players." + p.getName()))));
                            } else {
                                p.sendMessage((GameManager.color(Messages.get().getString("prefix") +
                                        Messages.get().getString("Interest.pay.player")).replace("%interest_player%", BankData.get().getString("Bank.players." + p.getName()))));
                            }

                        } else {
                            if (BankGui.isUsingPlaceHolderApi) {
                                p.sendMessage(PlaceholderAPI.setPlaceholders(p, Messages.get().getString("prefix") + (GameManager.color(
                                        Messages.get().getString("limit_reached_interest")))));
                            } else {
                                p.sendMessage(GameManager.color(Messages.get().getString("prefix") +
                                        Messages.get().getString("limit_reached_interest")));
                            }

                        }
                    }
                    }
                    players.clear();
            }
        };
        // The first run comes 20 ticks after scheduling and later runs every 20 ticks, so each
        // counter step is one such interval.
        task.runTaskTimer(main,20L,20L);
    }

}
