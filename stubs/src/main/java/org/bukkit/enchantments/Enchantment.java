// Stand-in for the Bukkit API: an enchantment (BankGui's GameManager takes one; none is used here).
package org.bukkit.enchantments;

public abstract class Enchantment {
}
