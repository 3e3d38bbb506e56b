// Stand-in for the Bukkit API: loads a plug-in from the plugin.yml on the class path, as a server does from a jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /**
     * Creates the plugin.yml's main class with the data folder pluginsFolder/name and its commands,
     * each put into commandMap under its name and its aliases.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File pluginsFolder, Map<String, PluginCommand> commandMap)
            throws IOException, ReflectiveOperationException {
        ClassLoader loader = JavaPluginLoader.class.getClassLoader();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("no plugin.yml on the class path");
            }
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, properties) -> {
            PluginCommand command = new PluginCommand(name);
            commands.put(name, command);
            commandMap.put(name, command);
            Object aliases = properties == null ? null : properties.get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases : List.of()) {
                commandMap.put(alias.toString(), command);
            }
        });
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File(pluginsFolder, name), commands);
        return plugin;
    }
}
