// Stand-in for PlaceholderAPI: an expansion answers the placeholders of its identifier.
package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    private static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public static PlaceholderExpansion getRegistered(String identifier) {
        return REGISTERED.get(identifier.toLowerCase(Locale.ROOT));
    }

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String getRequiredPlugin() {
        return null;
    }

    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    /** Registers the expansion unless its required plug-in is missing or its identifier is taken. */
    public boolean register() {
        if (getRequiredPlugin() != null && Bukkit.getPluginManager().getPlugin(getRequiredPlugin()) == null) {
            return false;
        }
        return REGISTERED.putIfAbsent(getIdentifier().toLowerCase(Locale.ROOT), this) == null;
    }
}
