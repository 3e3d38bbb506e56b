/*
 * Binds one named file in the plug-in's data folder to one loaded configuration. setup creates an
 * empty file if none exists and loads it, get hands that configuration out for reading and
 * editing, and save writes it back. setup must run first, after BankGui's instance is set.
 */
package me.elvara.bankgui.files;

import java.io.File;
import java.io.IOException;

import me.elvara.bankgui.BankGui;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// A YAML file in the plug-in's data folder, behind the static holders Messages, BankData and Guis
class YamlFile {
    private final String name;
    private File file;
    private FileConfiguration customFile;

    YamlFile(String name) {
        this.name = name;
    }

    void setup() {
        file = new File(BankGui.getInstance().getDataFolder(), name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Bukkit.getConsoleSender().sendMessage("Could not create " + name + ": " + e.getMessage());
            }
        }
        reload();
    }

    FileConfiguration get() {
        return customFile;
    }

    void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage("Could not save " + name + ": " + e.getMessage());
        }
    }

    /**
     * A new object replaces the old one, so a configuration fetched earlier through get is neither
     * saved nor refreshed afterwards.
     */
    void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
