/*
 * Checks the timed interest payment through "wait n" lines, which move time on by n seconds. It
 * also checks the placeholders that show the balance, the limit and the seconds until the next
 * payment. In these tests a payment adds 1 percent to the bank balance unless that would pass the
 * limit, and the timer starts again at 600 seconds. A wait can pay players joined by other tests
 * in the shared host, so each test checks only its own players' lines.
 */
package me.elvara.bankgui;

import static me.clip.placeholderapi.PlaceholderAPI.setPlaceholders;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.elvara.bankgui.others.GameManager;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InterestTest extends HostTest {
    @BeforeAll
    static void startHost(@TempDir Path serverFolder) throws Exception {
        start(serverFolder, true);
    }

    /**
     * Reads the timer from the %bank_timeRemaining% placeholder, asked without a player.
     */
    private static int secondsLeft() {
        return Integer.parseInt(setPlaceholders(null, "%bank_timeRemaining%"));
    }

    @Test
    void interestIsPaidEveryProfitDepositTime() {
        GameManager.setMoney("Ian", 1000);
        type("join Ian op");
        // One second short of the payment nothing is said to Ian; the last second pays 1% of 1000,
        // giving 1010.
        assertFalse(String.join("\n", type("wait " + (secondsLeft() - 1))).contains("[Ian]"));
        assertContains(type("wait 1"), "[Ian] [Bank] [1010.0] is your new balance.");
        assertEquals(1010, GameManager.getMoney("Ian"));
        // Interest goes to the bank balance, not the Vault wallet.
        assertEquals(0, BankGui.eco.getBalance("Ian"));
        // The next payment comes 600 seconds later: 1010 plus 1% is 1020.1, compared with a small
        // tolerance for double rounding.
        assertFalse(String.join("\n", type("wait 599")).contains("[Ian]"));
        type("wait 1");
        assertEquals(1020.1, GameManager.getMoney("Ian"), 0.001);
    }

    @Test
    void noInterestAtOrNearTheLimit() {
        GameManager.setMoney("Lia", 1000000);
        // Lou sits just below the limit, yet 999999 plus 1% would pass 1000000, so both players
        // are refused.
        GameManager.setMoney("Lou", 999999);
        type("join Lia op", "join Lou op");
        List<String> out = type("wait " + secondsLeft());
        for (String name : List.of("[Lia] ", "[Lou] ")) {
            assertTrue(out.stream().anyMatch(line -> line.startsWith(name)
                    && line.endsWith("Sorry but you reached the limit and don't get any money!")), String.join("\n", out));
        }
        assertEquals(1000000, GameManager.getMoney("Lia"));
        assertEquals(999999, GameManager.getMoney("Lou"));
        assertEquals(0, BankGui.eco.getBalance("Lou"));
    }

    @Test
    void placeholdersTellBalanceLimitAndTimeRemaining() {
        GameManager.setMoney("Pat", 250);
        type("join Pat op");
        assertEquals("250.0 of 1000000", setPlaceholders(Bukkit.getPlayer("Pat"), "%bank_balance% of %bank_limit%"));
        type("wait " + secondsLeft());
        // Right after a payment the timer shows 600 again, then counts down one per second.
        assertEquals(600, secondsLeft());
        type("wait 1");
        assertEquals(599, secondsLeft());
    }
}
