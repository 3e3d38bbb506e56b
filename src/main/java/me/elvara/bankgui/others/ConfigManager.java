/*
 * Prepares the plugin's three data files and, unless the main config turns it off, writes a full
 * set of default chat messages and GUI layout values into them, then saves each file. The messages
 * file gets chat texts with '&' color codes, the bank data file is only saved, and the GUI file
 * gets menu sizes, material names, slot numbers, display names, lore, button amounts and encoded
 * head textures. No state is held here; every value goes through the static get() and save() of
 * the three file classes.
 */
package me.elvara.bankgui.others;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.elvara.bankgui.BankGui;
import me.elvara.bankgui.files.BankData;
import me.elvara.bankgui.files.Guis;
import me.elvara.bankgui.files.Messages;

/**
 * Has no fields; an instance exists only to run DefConfigFile.
 */
public class ConfigManager {
    /**
     * Setup runs for all three files before the UseDefaultConfig check, so it happens on every
     * call even when defaults are turned off.
     */
    public void DefConfigFile(){
        Messages.setup();
        BankData.setup();
        Guis.setup();
        // getBoolean falls back to true when the key is missing, and the isSet test also admits
        // that case, so defaults are written unless UseDefaultConfig is explicitly false. Because
        // set() replaces values rather than adding defaults, every run with the flag on overwrites
        // any edits made to these keys in the files.
        if(BankGui.getInstance().getConfig().getBoolean("UseDefaultConfig",true) || !BankGui.getInstance().getConfig().isSet("UseDefaultConfig")) {
            // info, infoL, depositL and withdrawL each end up holding one line, while help is a
            // fixed-size list of three lines.
            List<String> info = new ArrayList<>();
            List<String> help = Arrays.asList("/bank balance to see your balance", "/bank deposit/withdraw to add/get money to/from bank", "/bank help for get help");
            List<String> infoL = new ArrayList<>();
            List<String> depositL = new ArrayList<>();
            List<String> withdrawL = new ArrayList<>();
            info.add("&2 https://www.spigotmc.org/resources/simplebankgui.92108/");

            infoL.add("click here for more information");
            depositL.add("&a deposit your money");
            withdrawL.add("&c withdraw your money from bank");
            // Texts keep their '&' codes as written; GameManager.color can translate them into
            // chat colors when they are sent.
            Messages.get().set("prefix", "&7[&b&lBank&7] &r");
            Messages.get().set("NoPermMessage", "&4&lYou don't have access to do this.");
            Messages.get().set("Insufficient_money", "&4&lYou don't have enough money.");
            // The %bank_balance% token here, and %interest_player% and %interest_total% below, are
            // stored literally inside the text.
            Messages.get().set("balance", "Your bank balance is &5%bank_balance%");
            Messages.get().set("Insufficient_money_bank", "&4&lYou don't have enough money in your bank account.");
            Messages.get().set("info", info);
            Messages.get().set("help", help);
            Messages.get().set("nullArgument",
                    "&cPlease check /bank help to get help!");
            // Dotted keys such as Gui.title.main are stored as nested sections (Gui, then title,
            // then main).
            Messages.get().set("Gui.title.main", "&3&lBank");
            Messages.get().set("Gui.title.deposit", "&a&lDeposit");
            Messages.get().set("Gui.title.withdraw", "&c&l withdraw");
            Messages.get().set("Gui.title.info", "&5&l&nInfo");
            Messages.get().set("Gui.open.message", "&7Opening gui menu...");
            Messages.get().set("Gui.close.message", "&cClosed menu.");
            Messages.get().set("deposit.successful", "&a&l successful.");
            Messages.get().set("pay.unsuccessful", "&4&lSomething went wrong please try again and make sure that you are using the correct of command!");
            Messages.get().set("withdraw.successful", "&2&l successful.");
            Messages.get().set("Interest.pay.player","&7[&a%interest_player%&7]&f is your new balance.");
            Messages.get().set("Interest.pay.total","&fTotal &7[&a%interest_total%&7]&f has been payed for players.");
            Messages.get().set("limit_reached","&cSorry but you reached the limit.");
            Messages.get().set("limit_reached_interest","&cSorry but you reached the limit and don't get any money!");
            Messages.get().set("numberFormatException","&cSorry but you must enter number for do this.");

            Messages.get().options().copyDefaults();
            // BankData is saved even though nothing is set on it here.
            Messages.save();
            BankData.get().options().copyDefaults();
            BankData.save();
            Guis.get().set("version",1.4);
            if(Guis.get().getDouble("version") == 1.4) {
                Guis.get().set("version",1.4);
                // EmptySlotsTypes and every type or types value are material names stored as plain
                // strings, such as BLACK_STAINED_GLASS_PANE; nothing here checks them against the
                // material list.
                Guis.get().set("EmptySlotsTypes","BLACK_STAINED_GLASS_PANE");
                Guis.get().set("menu.size.main", 3);
                Guis.get().set("menu.size.deposit", 3);
                Guis.get().set("menu.size.withdraw", 3);
                Guis.get().set("info.displayname", "&5&lInfo");
                Guis.get().set("info.type", "ENDER_EYE");
                // info.slot 4, close.slot 22, deposit.slots.main 11 and withdraw.slots.main 15 are
                // distinct. The one, two, three and all slots (11, 13, 15 and 26) are the same for
                // deposit and withdraw and reuse 11 and 15, so those items would replace the main
                // ones if placed in the same inventory.
                Guis.get().set("info.slot", 4);
                Guis.get().set("info.lore", infoL);
                Guis.get().set("deposit.displayname", "&a&lDeposit");
                Guis.get().set("deposit.lore", depositL);
                Guis.get().set("deposit.types.main", "GREEN_WOOL");
                Guis.get().set("deposit.types.one", "GREEN_TERRACOTTA");
                Guis.get().set("deposit.types.two", "LIME_TERRACOTTA");
                Guis.get().set("deposit.types.three", "LIME_CONCRETE");
                Guis.get().set("deposit.types.all", "GREEN_WOOL");
                Guis.get().set("deposit.slots.main", 11);
                Guis.get().set("deposit.slots.one", 11);
                Guis.get().set("deposit.slots.two", 13);
                Guis.get().set("deposit.slots.three", 15);
                Guis.get().set("deposit.slots.all", 26);
                Guis.get().set("deposit.item.all.displayname", "&aDeposit all");
                // Each button's label and amount are separate keys, so changing one leaves the
                // other alone: setting deposit.item.one.value to 500 keeps the label "&a1000".
                Guis.get().set("deposit.item.one.displayname", "&a1000");
                Guis.get().set("deposit.item.one.value", 1000);
                Guis.get().set("deposit.item.two.displayname", "&a10000");
                Guis.get().set("deposit.item.two.value", 10000);
                Guis.get().set("deposit.item.three.displayname", "&a100000");
                Guis.get().set("deposit.item.three.value", 100000);
                Guis.get().set("withdraw.displayname", "&c&lWithdraw");
                Guis.get().set("withdraw.lore", withdrawL);
                Guis.get().set("withdraw.types.main", "RED_WOOL");
                Guis.get().set("withdraw.types.one", "PINK_TERRACOTTA");
                Guis.get().set("withdraw.types.two", "RED_TERRACOTTA");
                Guis.get().set("withdraw.types.three", "RED_CONCRETE");
                Guis.get().set("withdraw.types.all", "RED_WOOL");
                Guis.get().set("withdraw.slots.main", 15);
                Guis.get().set("withdraw.slots.one", 11);
                Guis.get().set("withdraw.slots.two", 13);
                Guis.get().set("withdraw.slots.three", 15);
                Guis.get().set("withdraw.slots.all", 26);
                Guis.get().set("withdraw.item.all.displayname", "&cWithdraw all");
                Guis.get().set("withdraw.item.one.displayname", "&c1000");
                Guis.get().set("withdraw.item.one.value", 1000);
                Guis.get().set("withdraw.item.two.displayname", "&c10000");
                Guis.get().set("withdraw.item.two.value", 10000);
                Guis.get().set("withdraw.item.three.displayname", "&c100000");
                Guis.get().set("withdraw.item.three.value", 100000);
                Guis.get().set("close.displayname","&c&l&nClose");
                // close.lore is stored as a single string, while every other lore key holds a
                // list.
                Guis.get().set("close.lore", "&4&lClick to close!");
                Guis.get().set("close.type", "BARRIER");
                Guis.get().set("close.slot", 22);
                // Each textures entry is an encoded string kept exactly as written, one per key:
                // main, one, two, three and all for deposit and withdraw, plus close and info.
                // textures.deposit.three and textures.deposit.main hold the same string.
                Guis.get().set("textures.close", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMmIwYzE2NDdkYWU1ZDVmNmJjNWRjYTU0OWYxNjUyNTU2YzdmMWJjMDhhZGVlMzdjY2ZjNDA5MGJjMjBlNjQ3ZSJ9fX0=");
                Guis.get().set("textures.deposit.one", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNmQ2NWNlODNmMWFhNWI2ZTg0ZjliMjMzNTk1MTQwZDViNmJlY2ViNjJiNmQwYzY3ZDFhMWQ4MzYyNWZmZCJ9fX0=");
                Guis.get().set("textures.deposit.two", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDFjMWQ0ODZhMmQyNDJkNTdiZDRhY2E0Y2NhOTgxNDViNjEyYWIyYTcwOGQ1OGVlNDVkMDMzNmE5OGZjMzEifX19");
                Guis.get().set("textures.deposit.three", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWZmMzE0MzFkNjQ1ODdmZjZlZjk4YzA2NzU4MTA2ODFmOGMxM2JmOTZmNTFkOWNiMDdlZDc4NTJiMmZmZDEifX19");
                Guis.get().set("textures.deposit.main", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWZmMzE0MzFkNjQ1ODdmZjZlZjk4YzA2NzU4MTA2ODFmOGMxM2JmOTZmNTFkOWNiMDdlZDc4NTJiMmZmZDEifX19");
                Guis.get().set("textures.deposit.all", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGJhNTU2NzFmOTdmZjNiZmM1YmUzMzVhZTkyY2Q5NzQ5YWJkNjE5ZTdhZmMyYTY2NzM1OTdiODBiNzU1Yzc0MSJ9fX0=");
                Guis.get().set("textures.withdraw.main", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGU0YjhiOGQyMzYyYzg2NGUwNjIzMDE0ODdkOTRkMzI3MmE2YjU3MGFmYmY4MGMyYzViMTQ4Yzk1NDU3OWQ0NiJ9fX0=");
                Guis.get().set("textures.withdraw.one", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGQyNDU0ZTRjNjdiMzIzZDViZTk1M2I1YjNkNTQxNzRhYTI3MTQ2MDM3NGVlMjg0MTBjNWFlYWUyYzExZjUifX19");
                Guis.get().set("textures.withdraw.two", "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjU5ODdmNDNmZjU3ZDRkYWJhYTJkMmNlYjlmMDFmYzZlZTQ2ZGIxNjJhNWUxMmRmZGJiNTdmZDQ2ODEzMmI4In19fQ==");
                Guis.get().set("textures.withdraw.three","eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYWM3MzFjM2M3MjNmNjdkMmNmYjFhMTE5MmI5NDcwODZmYmEzMmFlYTQ3MmQzNDdhNWVkNWQ3NjQyZjczYiJ9fX0=");
                Guis.get().set("textures.withdraw.all","eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDE3NmMxYWU3MTMwN2U4NTQ3MDA2OTI3ZTk3MWU1MzBkYzBjMzQ4YmRhYjZkYjc0YWJlYWQ3MDFhNDBiMWIwIn19fQ==");
                Guis.get().set("textures.info","eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzE4MDc5ZDU4NDc0MTZhYmY0NGU4YzJmZWMyY2NkNDRmMDhkNzM2Y2E4ZTUxZjk1YTQzNmQ4NWY2NDNmYmMifX19");


                Guis.get().options().copyDefaults();
                Guis.save();
            }

        }
    }
}
