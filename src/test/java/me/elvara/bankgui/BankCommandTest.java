package me.elvara.bankgui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import me.elvara.bankgui.others.GameManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BankCommandTest extends HostTest {
    /**
     * Texts are matched exactly as the plugin prints them.
     */
    private static final String NUMBER = "[Bank] Sorry but you must enter number for do this.";
    private static final String NO_PERMISSION = "[Bank] You don't have access to do this.";

    @BeforeAll
    static void startHost(@TempDir Path serverFolder) throws Exception {
        start(serverFolder, true);
    }

    @Test
    void depositMovesMoneyFromWalletToBank() {
        // The host's eco command fills the wallet; GameManager holds the bank balance and
        // BankGui.eco the wallet.
        type("join Cd op", "eco Cd 20000");
        assertEquals(List.of("[Cd] [Bank]  successful.", "[Cd] sound ENTITY_EXPERIENCE_ORB_PICKUP"),
                type("Cd /bank deposit 1000"));
        // After 1000 and then all, the bank holds the whole 20000 and the wallet nothing.
        type("Cd /bank deposit all");
        assertEquals(20000, GameManager.getMoney("Cd"));
        assertEquals(0, BankGui.eco.getBalance("Cd"));
    }

    @Test
    void depositRefusals() {
        type("join Cr op", "eco Cr 500", "join Cn");
        // Zero and a word get the same answer.
        assertEquals(List.of("[Cr] " + NUMBER, "[Cr] " + NUMBER), type("Cr /bank deposit 0", "Cr /bank deposit ten"));
        assertEquals(List.of("[Cr] [Bank] You don't have enough money."), type("Cr /bank deposit 1000"));
        GameManager.setMoney("Cr", 999999);
        // The limit is 1000000: 999999 plus 2 goes over it, so nothing moves.
        assertEquals(List.of("[Cr] [Bank] Sorry but you reached the limit."), type("Cr /bank deposit 2"));
        // Deposit all moves only the 1 that fits, leaving 499 of the 500 in the wallet.
        type("Cr /bank deposit all");
        assertEquals(1000000, GameManager.getMoney("Cr"));
        assertEquals(List.of("[Cr] [Bank] Sorry but you reached the limit."), type("Cr /bank deposit all"));
        assertEquals(499, BankGui.eco.getBalance("Cr"));
        // A bank already above the limit refuses all and is not cut back.
        GameManager.setMoney("Cr", 1000500);
        assertEquals(List.of("[Cr] [Bank] Sorry but you reached the limit."), type("Cr /bank deposit all"));
        assertEquals(1000500, GameManager.getMoney("Cr"));
        assertEquals(List.of("[Cn] " + NO_PERMISSION), type("Cn /bank deposit all"));
    }

    @Test
    void withdrawMovesMoneyFromBankToWallet() {
        GameManager.setMoney("Cw", 5000);
        type("join Cw op");
        assertEquals(List.of("[Cw] [Bank]  successful.", "[Cw] sound ENTITY_EXPERIENCE_ORB_PICKUP"),
                type("Cw /bank withdraw 1000"));
        type("Cw /bank withdraw all");
        assertEquals(0, GameManager.getMoney("Cw"));
        assertEquals(5000, BankGui.eco.getBalance("Cw"));
    }

    @Test
    void withdrawRefusals() {
        GameManager.setMoney("Cv", 10);
        type("join Cv op", "join Co");
        // Zero, a negative amount and a word all get the number message.
        assertEquals(List.of("[Cv] " + NUMBER, "[Cv] " + NUMBER, "[Cv] " + NUMBER),
                type("Cv /bank withdraw 0", "Cv /bank withdraw -5", "Cv /bank withdraw ten"));
        // 11 is one more than the 10 in the bank.
        assertEquals(List.of("[Cv] [Bank] You don't have enough money in your bank account."), type("Cv /bank withdraw 11"));
        assertEquals(List.of("[Co] " + NO_PERMISSION), type("Co /bank withdraw all"));
        assertEquals(10, GameManager.getMoney("Cv"));
    }

    @Test
    void balanceShowsTheBankBalance() {
        GameManager.setMoney("Cb", 1234);
        // bank.balance alone is enough for this command.
        type("join Cb bank.balance", "join Cx");
        assertEquals(List.of("[Cb] [Bank] Your bank balance is 1234.0", "[Cb] sound ENTITY_PLAYER_LEVELUP"),
                type("Cb /bank balance"));
        assertEquals(List.of("[Cx] " + NO_PERMISSION), type("Cx /bank balance"));
    }

    @Test
    void helpListsTheCommands() {
        type("join Ch");
        assertEquals(List.of("[Ch] /bank balance to see your balance",
                "[Ch] /bank deposit/withdraw to add/get money to/from bank", "[Ch] /bank help for get help"),
                type("Ch /bank help"));
    }

    @Test
    void reloadReadsTheFilesAgain() throws IOException {
        type("join Cl op", "join Cm", "eco Cl 500");
        // Each of the four files is edited on disk; the reload below makes the plugin read them
        // again.
        edit("config.yml", "limit", 100);
        edit("messages.yml", "Gui.title.main", "&3Vault");
        edit("guis.yml", "close.displayname", "&cLeave");
        edit("bankdata.yml", "Bank.players.Cl", 77);
        assertEquals(List.of("[Cl] sound ENTITY_PLAYER_LEVELUP", "[Cl] [Bank] all configs has been reloaded"),
                type("Cl /bank reload"));
        // Bank 77 from the edited bankdata.yml plus 50 is 127, above the new limit of 100.
        assertEquals(List.of("[Cl] [Bank] Sorry but you reached the limit."), type("Cl /bank deposit 50"));
        // The & colour codes of the edited texts do not show in the printed names.
        assertContains(type("Cl /bank"), "[Cl] opens \"Vault\" (3 rows)", "[Cl]   slot 22: BARRIER \"Leave\"");
        assertEquals(List.of("[Cm] " + NO_PERMISSION), type("Cm /bank reload"));
        // Restores the default limit so the other tests of this class, run in any order, see
        // 1000000.
        edit("config.yml", "limit", 1000000);
        type("Cl /bank reload");
    }

    @Test
    void wrongUseOfBank() {
        // The console is refused every /bank subcommand, help included.
        assertEquals(List.of("[console] [Bank] Just players can access for this command"), type("/bank help"));
        type("join Cu op");
        assertEquals(List.of("[Cu] [Bank] Please check /bank help to get help!"), type("Cu /bank foo"));
        // An unknown subcommand gets the help hint whatever follows it.
        assertEquals(List.of("[Cu] [Bank] Please check /bank help to get help!"), type("Cu /bank foo bar"));
    }

    @Test
    void tabOffersWhatTheSenderMayUse() {
        type("join Ct op", "join Cs bank.help bank.balance");
        // Tab offers only the subcommands the sender's permissions allow, in this order.
        assertEquals(List.of("[Ct] tab: withdraw deposit help balance reload"), type("Ct tab /bank"));
        assertEquals(List.of("[Cs] tab: help balance"), type("Cs tab /bank"));
    }
}
