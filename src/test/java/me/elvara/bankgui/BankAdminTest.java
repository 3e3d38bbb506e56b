/*
 * Drives the /ba command (also typed as /bankadmin) through the host in stubs/ and checks both the
 * printed lines and the stored bank money. A line that starts with a name is typed by that player,
 * and a line without one comes from the console, whose replies are tagged [console]. A "join" line
 * brings a player online with the permissions that follow the name. All tests share one host
 * started once, so each test uses player names of its own and its balances don't mix with another
 * test's.
 */
package me.elvara.bankgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.elvara.bankgui.others.GameManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BankAdminTest extends HostTest {
    /**
     * Runs once per class in a fresh temporary server folder; true starts the host with
     * PlaceholderAPI present.
     */
    @BeforeAll
    static void startHost(@TempDir Path serverFolder) throws Exception {
        start(serverFolder, true);
    }

    @Test
    void helpListsTheCommands() {
        type("join Ah bank.admin.help", "join An");
        List<String> help = type("Ah /ba help");
        // Pins the whole help at seven lines while naming only four of them.
        assertEquals(7, help.size());
        assertContains(help, "[Ah] /ba set <player> <money>", "[Ah] /ba get <player>", "[Ah] /ba add <player> <money>",
                "[Ah] /ba remove <player> <money>");
        // Typed with no name, the command runs as the console, which gets the same help.
        assertContains(type("/bankadmin help"), "[console] /ba remove <player> <money>");
        // An joined with no permission, so the first reply is the refusal.
        assertTrue(type("An /ba help").get(0).contains("You don't have access to do this."));
    }

    @Test
    void anAdminGetsSetsAddsAndRemoves() {
        GameManager.setMoney("Bob", 100);
        type("join Adm bank.admin", "join Bob");
        // Each reply shows the new balance: 100, set to 500, plus 50 is 550, minus 20 is 530.
        assertEquals(List.of("[Adm] [Bank]  100.0"), type("Adm /ba get Bob"));
        assertEquals(List.of("[Adm] [Bank]  500.0"), type("Adm /ba set Bob 500"));
        assertEquals(List.of("[Adm] [Bank]  550.0"), type("Adm /ba add Bob 50"));
        assertEquals(List.of("[Adm] [Bank]  530.0"), type("Adm /ba remove Bob 20"));
        // A non-numeric amount answers with an error line and changes nothing, so the balance
        // stays at 530.
        assertEquals(List.of("[Adm] Check the console for errors !"), type("Adm /ba set Bob lots"));
        assertEquals(530, GameManager.getMoney("Bob"));
    }

    @Test
    void theConsoleGetsSetsAddsAndRemoves() {
        GameManager.setMoney("Cob", 42);
        type("join Cob");
        assertEquals(List.of("[console] [Bank]  42.0"), type("/ba get Cob"));
        assertEquals(List.of("[console] [Bank]  10.0"), type("/ba set Cob 10"));
        assertEquals(List.of("[console] [Bank]  15.0"), type("/ba add Cob 5"));
        assertEquals(List.of("[console] [Bank]  14.0"), type("/ba remove Cob 1"));
        // For the console, set and remove word a bad amount differently; both texts are pinned as
        // they stand.
        assertEquals(List.of("[console] Check the errors !"), type("/ba set Cob x"));
        assertEquals(List.of("[console] Check the console for errors !"), type("/ba remove Cob x"));
        assertEquals(List.of("[console] Nobody I think the player is null or ir doesn't have money!"), type("/ba get Nobody"));
        assertEquals(14, GameManager.getMoney("Cob"));
    }

    @Test
    void aPlayerWhoIsNotOnlineIsNamedNotFailedOn() {
        type("join Adn bank.admin", "join Nora");
        // Ghost never joined and Nora joined without money, and get reports both as 0. Set, add
        // and remove on the offline Ghost only answer with his name and leave him at 0.
        assertEquals(List.of("[Adn] Ghost: 0.", "[Adn] Nora: 0."), type("Adn /ba get Ghost", "Adn /ba get Nora"));
        assertEquals(List.of("[Adn] Ghost Null!", "[Adn] Ghost Null!", "[Adn] Ghost Null!"),
                type("Adn /ba set Ghost 5", "Adn /ba add Ghost 5", "Adn /ba remove Ghost 5"));
        assertEquals(List.of("[console] Ghost Null!", "[console] Ghost Null!"), type("/ba add Ghost 5", "/ba remove Ghost 5"));
        assertEquals(0, GameManager.getMoney("Ghost"));
    }

    @Test
    void aPlayerWithoutBankAdminIsRefused() {
        GameManager.setMoney("Nob", 5);
        type("join Nob");
        // Without bank.admin, both reading and writing are refused, and the balance of 5 stays.
        assertTrue(type("Nob /ba get Nob").get(0).contains("You don't have access to do this."));
        assertTrue(type("Nob /ba set Nob 9000").get(0).contains("You don't have access to do this."));
        assertEquals(5, GameManager.getMoney("Nob"));
    }
}
