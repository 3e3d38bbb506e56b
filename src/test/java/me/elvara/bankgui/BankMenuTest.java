/*
 * Checks the /bank command and its chest menus through the host. It covers the data files written
 * on start and the main menu's layout. It also covers the deposit and withdraw menus, which move
 * money between the Vault wallet (BankGui.eco) and the bank balance read through GameManager. A
 * "click n" line clicks slot n of whatever menu the player has open, so a menu's buttons are
 * reached by first clicking 11 (deposit) or 15 (withdraw) in the main menu. The amounts in
 * guis.yml are checked only by their effects: refusals, the limit and the balances left after each
 * click.
 */
package me.elvara.bankgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.elvara.bankgui.others.GameManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BankMenuTest extends HostTest {
    @BeforeAll
    static void startHost(@TempDir Path serverFolder) throws Exception {
        start(serverFolder, true);
    }

    @Test
    void startWritesTheFilesAndAnswersTheCommands() {
        // The four files must exist in plugins/BankGui right after the host starts.
        for (String file : new String[] {"config.yml", "messages.yml", "guis.yml", "bankdata.yml"}) {
            assertTrue(new File(dataFolder, file).isFile(), file);
        }
        // With no player, the limit placeholder still answers, here with the limit of 1000000.
        assertEquals("1000000", PlaceholderAPI.setPlaceholders(null, "%bank_limit%"));
        // The console can't open a menu, so /bank typed by the console is refused.
        assertEquals(List.of("[console] [Bank] Just players can access for this command"), type("/bank"));
        assertContains(type("/bankadmin help"), "[console] /ba help");
        assertContains(type("/ba help"), "[console] /ba get <player>");
    }

    @Test
    void bankOpensTheMainMenu() {
        // Steve is op; of the 27 slots, four hold buttons at 4, 11, 15 and 22, and glass panes
        // fill the other 27 - 4 = 23.
        assertContains(type("join Steve op", "Steve /bank"), "[Steve] [Bank] Opening gui menu...",
                "[Steve] sound BLOCK_CHEST_OPEN", "[Steve] opens \"Bank\" (3 rows)",
                "[Steve]   slot 4: ENDER_EYE \"Info\" (click here for more information)",
                "[Steve]   slot 11: GREEN_WOOL \"Deposit\" ( deposit your money)",
                "[Steve]   slot 15: RED_WOOL \"Withdraw\" ( withdraw your money from bank)",
                "[Steve]   slot 22: BARRIER \"Close\"", "[Steve]   23 slots: BLACK_STAINED_GLASS_PANE");
        assertContains(type("Steve /bank menu"), "[Steve] opens \"Bank\" (3 rows)");
        type("join Alex");
        // Alex lacks the menu permission, and a bare /bank points him to the help instead.
        assertEquals(List.of("[Alex] [Bank] You don't have access to do this."), type("Alex /bank menu"));
        assertEquals(List.of("[Alex] [Bank] Please check /bank help to get help!"), type("Alex /bank"));
    }

    @Test
    void mainMenuButtons() {
        type("join Max op", "Max /bank");
        // Slot 0 holds a filler pane, so clicking it prints nothing at all.
        assertEquals(List.of(), type("Max click 0"));
        // The info button closes the menu before sending its message and sound.
        assertEquals(List.of("[Max] closes the menu",
                "[Max] [Bank]  https://www.spigotmc.org/resources/simplebankgui.92108/",
                "[Max] sound BLOCK_BEACON_POWER_SELECT"), type("Max click 4"));
        assertContains(type("Max /bank", "Max click 11"), "[Max] closes the menu", "[Max] opens \"Deposit\" (3 rows)");
        // The withdraw menu's title keeps its leading space as the config gives it.
        assertContains(type("Max /bank", "Max click 15"), "[Max] opens \" withdraw\" (3 rows)");
        type("Max /bank");
        assertEquals(List.of("[Max] closes the menu", "[Max] [Bank] Closed menu.", "[Max] sound BLOCK_CHEST_CLOSE"),
                type("Max click 22"));
    }

    @Test
    void depositMenuMovesMoneyFromWalletToBank() {
        // The first click 11 opens the deposit menu; the click 11 after it presses that menu's
        // first amount button.
        type("join Dee op", "eco Dee 150000", "Dee /bank", "Dee click 11");
        assertContains(type("Dee click 11"), "[Dee] [Bank]  successful.", "[Dee] sound ENTITY_EXPERIENCE_ORB_PICKUP");
        // Clicks 13 and 15 follow without reopening the menu; the three amounts sum to 111000,
        // leaving 150000 - 111000 = 39000 in the wallet.
        type("Dee click 13", "Dee click 15");
        assertEquals(111000, GameManager.getMoney("Dee"));
        assertEquals(39000, BankGui.eco.getBalance("Dee"));
    }

    @Test
    void depositMenuRefusesAShortWalletAndTheLimit() {
        type("join Lim op", "eco Lim 50000", "Lim /bank", "Lim click 11");
        // Slot 15 asks for more than the 50000 in the wallet, so it is refused and the menu
        // closes.
        assertEquals(List.of("[Lim] [Bank] You don't have enough money.", "[Lim] closes the menu"), type("Lim click 15"));
        GameManager.setMoney("Lim", 999001);
        type("Lim /bank", "Lim click 11");
        // With 999001 in the bank, even slot 11's amount would pass the limit of 1000000, so
        // nothing moves.
        assertEquals(List.of("[Lim] [Bank] Sorry but you reached the limit.", "[Lim] closes the menu"), type("Lim click 11"));
        assertEquals(999001, GameManager.getMoney("Lim"));
        assertEquals(50000, BankGui.eco.getBalance("Lim"));
    }

    @Test
    void depositAllMovesTheWalletUpToTheLimit() {
        // Slot 26 deposits the whole wallet, so all 5000 moves to the bank.
        type("join Dall op", "eco Dall 5000", "Dall /bank", "Dall click 11", "Dall click 26");
        assertEquals(5000, GameManager.getMoney("Dall"));
        GameManager.setMoney("Dall", 998000);
        type("eco Dall 5000", "Dall /bank", "Dall click 11");
        // From 998000, deposit-all stops at the limit: 1000000 - 998000 = 2000 moves and 3000
        // stays in the wallet.
        assertContains(type("Dall click 26"), "[Dall] [Bank]  successful.", "[Dall] closes the menu");
        assertEquals(1000000, GameManager.getMoney("Dall"));
        assertEquals(3000, BankGui.eco.getBalance("Dall"));
        type("Dall /bank", "Dall click 11");
        // At exactly the limit, and again above it, deposit-all is refused and the bank is left as
        // it is; no menu close is printed with this refusal.
        assertEquals(List.of("[Dall] [Bank] Sorry but you reached the limit."), type("Dall click 26"));
        GameManager.setMoney("Dall", 1000500);
        type("Dall /bank", "Dall click 11");
        assertEquals(List.of("[Dall] [Bank] Sorry but you reached the limit."), type("Dall click 26"));
        assertEquals(1000500, GameManager.getMoney("Dall"));
    }

    @Test
    void withdrawMenuMovesMoneyFromBankToWallet() {
        GameManager.setMoney("Wes", 200000);
        type("join Wes op", "Wes /bank", "Wes click 15");
        // In the withdraw menu, slots 11, 13 and 15 take the same total of 111000 from the bank:
        // 200000 - 111000 = 89000.
        assertContains(type("Wes click 11"), "[Wes] [Bank]  successful.", "[Wes] sound ENTITY_EXPERIENCE_ORB_PICKUP");
        type("Wes click 13", "Wes click 15");
        assertEquals(89000, GameManager.getMoney("Wes"));
        // Slot 15 now asks for more than the 89000 left, so it is refused and the menu closes.
        assertEquals(List.of("[Wes] [Bank] You don't have enough money in your bank account.", "[Wes] closes the menu"),
                type("Wes click 15"));
        // Slot 26 withdraws all that is left, so the wallet ends with the full 200000.
        type("Wes /bank", "Wes click 15", "Wes click 26");
        assertEquals(0, GameManager.getMoney("Wes"));
        assertEquals(200000, BankGui.eco.getBalance("Wes"));
    }

    @Test
    void allButtonsNeedTheirPermission() {
        GameManager.setMoney("Noa", 100);
        type("join Noa bank.menu", "eco Noa 100", "Noa /bank", "Noa click 11");
        // Noa has only bank.menu, so slot 26 is refused in the deposit menu and again in the
        // withdraw menu, and neither balance moves.
        assertEquals(List.of("[Noa] [Bank] You don't have access to do this."), type("Noa click 26"));
        type("Noa /bank", "Noa click 15");
        assertEquals(List.of("[Noa] [Bank] You don't have access to do this."), type("Noa click 26"));
        assertEquals(100, GameManager.getMoney("Noa"));
        assertEquals(100, BankGui.eco.getBalance("Noa"));
    }

    @Test
    void skullTypeShowsAHeadThatActsAsTheButton() throws IOException {
        // Turns the deposit button into a textured player head by editing guis.yml on disk and
        // then reloading.
        edit("guis.yml", "deposit.types.main", "Skull");
        type("join Sku op", "Sku /bank reload");
        assertContains(type("Sku /bank"), "[Sku]   slot 11: PLAYER_HEAD \"Deposit\" ( deposit your money) textured");
        // The head still works as the deposit button.
        assertContains(type("Sku click 11"), "[Sku] opens \"Deposit\" (3 rows)");
        // Puts the wool back and reloads, since every test in this class shares the one host and
        // its files.
        edit("guis.yml", "deposit.types.main", "GREEN_WOOL");
        type("Sku /bank reload");
    }
}
