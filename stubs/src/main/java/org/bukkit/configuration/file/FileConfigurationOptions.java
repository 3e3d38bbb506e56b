// Stand-in for the Bukkit API: options of a configuration file.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults;

    /**
     * Always false here; Bukkit has a setter.
     */
    public boolean copyDefaults() {
        return copyDefaults;
    }
}
