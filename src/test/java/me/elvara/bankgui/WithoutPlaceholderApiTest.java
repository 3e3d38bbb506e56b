/*
 * Runs the host with PlaceholderAPI missing to show that commands, menus and interest still work
 * and only placeholder text is left raw.
 */
package me.elvara.bankgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import me.elvara.bankgui.others.GameManager;
import me.elvara.bankgui.tasks.paymentTask;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WithoutPlaceholderApiTest extends HostTest {
    @BeforeAll
    static void startHost(@TempDir Path serverFolder) throws Exception {
        // false starts the host without PlaceholderAPI, so BankGui reports it as unused.
        start(serverFolder, false);
    }

    @Test
    void theJobsWorkAndOnlyPlaceholdersStayUnfilled() {
        type("join Nia op", "eco Nia 5000");
        assertFalse(BankGui.isUsingPlaceHolderApi);
        // The balance message is sent with its placeholder left unreplaced.
        assertEquals(List.of("[Nia] [Bank] Your bank balance is %bank_balance%", "[Nia] sound ENTITY_PLAYER_LEVELUP"),
                type("Nia /bank balance"));
        // From a wallet of 5000, depositing 3000 and withdrawing 500 leaves 2500 in each.
        assertContains(type("Nia /bank deposit 3000", "Nia /bank withdraw 500"), "[Nia] [Bank]  successful.");
        assertEquals(List.of("[Nia] [Bank] Sorry but you must enter number for do this."), type("Nia /bank deposit ten"));
        assertContains(type("Nia /bank", "Nia click 11"), "[Nia] opens \"Deposit\" (3 rows)");
        assertContains(type("Nia click 11", "Nia click 22"), "[Nia] [Bank]  successful.", "[Nia] [Bank] Closed menu.");
        type("Nia /bank", "Nia click 15");
        // After a deposit by slot 11, the withdraw menu takes slot 11 and then all the rest by
        // slot 26, so the bank ends at 0 and the wallet at 5000.
        assertContains(type("Nia click 11", "Nia click 26"), "[Nia] [Bank]  successful.");
        assertEquals(0, GameManager.getMoney("Nia"));
        assertEquals(5000, BankGui.eco.getBalance("Nia"));
        GameManager.setMoney("Nia", 1000);
        // The timer placeholder can't be read here, so the wait is 600 minus
        // paymentTask.elapsedTime, which ends the period; 1000 plus 1% gives 1010.
        assertContains(type("wait " + (600 - paymentTask.elapsedTime)), "[Nia] [Bank] [1010.0] is your new balance.");
    }
}
