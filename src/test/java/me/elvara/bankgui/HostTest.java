package me.elvara.bankgui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import org.bukkit.configuration.file.YamlConfiguration;

// The host from stubs/ with BankGui loaded from its plugin.yml; each test class runs in a JVM of its own.
abstract class HostTest {
    static Host host;
    static File dataFolder;

    static void start(Path serverFolder, boolean placeholderApi) throws Exception {
        host = new Host(serverFolder.toFile(), placeholderApi);
        // The plugin keeps its files under plugins/BankGui of the server folder.
        dataFolder = serverFolder.resolve("plugins/BankGui").toFile();
    }

    /** Types each line into the host; answers all that was printed meanwhile. */
    static List<String> type(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            // Output is kept in the order the lines were typed.
            out.addAll(host.line(line));
        }
        return out;
    }

    static void assertContains(List<String> out, String... expected) {
        for (String line : expected) {
            // On failure, shows all the output next to the line looked for.
            assertTrue(out.contains(line), () -> "no line \"" + line + "\" in\n" + String.join("\n", out));
        }
    }

    /** Edits a file of the data folder on disk, as a server owner would. */
    static void edit(String file, String path, Object value) throws IOException {
        // Read, change and write back; the plugin reads the file again on /bank reload.
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new File(dataFolder, file));
        yaml.set(path, value);
        yaml.save(new File(dataFolder, file));
    }
}
