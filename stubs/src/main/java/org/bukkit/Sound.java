// Stand-in for the Bukkit API: the sounds BankGui and its default config.yml name.
package org.bukkit;

public enum Sound {
    BLOCK_BEACON_AMBIENT, BLOCK_BEACON_POWER_SELECT, BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE,
    UI_BUTTON_CLICK, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP
}
