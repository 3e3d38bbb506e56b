// Stand-in for a Minecraft server (none is served here, and none is rebuilt): a small host that loads BankGui
// from its plugin.yml, enables it, and plays the server's part from typed lines:
//   join <player> [op | <permission> ...]    a player joins
//   eco <player> [<amount>]                  the economy gives the player that much, or tells the wallet
//   <player> /<command> [<args>]             the player types a command
//   <player> tab /<command>                  the completions of the command's first argument
//   <player> click <slot>                    the player clicks a slot of the menu they have open
//   /<command> [<args>]                      the console types a command
//   wait <seconds>                           that much time passes, 20 ticks a second
//   stop
// It prints chat as [<player>] <text> without colour codes, sounds as [<player>] sound <NAME>, an opened menu as
// its title and its slots, console chat as [console] <text>. It has a Vault economy and, unless started with
// --without-placeholderapi, a plug-in named PlaceholderAPI. Tests drive it through line().
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import host.inventory.CraftMetaItem;
import host.inventory.CraftMetaSkull;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Host implements Server, PluginManager, ServicesManager, BukkitScheduler, ItemFactory {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, HostPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Timer> timers = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<String> out = new ArrayList<>();
    private final ConsoleCommandSender console = new Console();
    private long tick;

    /** Starts a server in folder and enables the plug-in of the plugin.yml on the class path. */
    public Host(File folder, boolean placeholderApi) throws Exception {
        Bukkit.setServer(this);
        services.put(Economy.class, new HostEconomy());
        plugins.put("Vault", () -> "Vault");
        if (placeholderApi) {
            plugins.put("PlaceholderAPI", () -> "PlaceholderAPI");
        }
        JavaPlugin plugin = JavaPluginLoader.load(this, new File(folder, "plugins"), commands);
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
        print("server", plugin.getName() + " enabled" + (placeholderApi ? ", with PlaceholderAPI" : ", without PlaceholderAPI"));
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(new File("server"), !Arrays.asList(args).contains("--without-placeholderapi"));
        host.drain().forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            host.line(line).forEach(System.out::println);
        }
    }

    /** Does what one typed line says; answers what was printed meanwhile. */
    public List<String> line(String typed) {
        drain();
        String line = typed.trim();
        String[] words = line.split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(console, line.substring(1));
            } else if (words[0].equals("join")) {
                boolean op = words.length > 2 && words[2].equals("op");
                players.put(words[1], new HostPlayer(this, words[1], op,
                        new HashSet<>(Arrays.asList(words).subList(Math.min(2, words.length), words.length))));
                print("server", words[1] + " joined");
            } else if (words[0].equals("eco")) {
                Economy economy = (Economy) services.get(Economy.class);
                if (words.length > 2) {
                    economy.depositPlayer(words[1], Double.parseDouble(words[2]));
                }
                print("eco", words[1] + " has " + economy.getBalance(words[1]));
            } else if (words[0].equals("wait")) {
                advance(Long.parseLong(words[1]) * 20);
            } else {
                act(players.get(words[0]), line.substring(words[0].length()).trim(), words);
            }
        } catch (RuntimeException e) {
            print("server", "cannot do \"" + line + "\": " + e);
        }
        return drain();
    }

    private void act(HostPlayer player, String rest, String[] words) {
        if (player == null) {
            print("server", "no player " + words[0] + " is online");
        } else if (rest.startsWith("/")) {
            dispatch(player, rest.substring(1));
        } else if (words[1].equals("tab")) {
            PluginCommand command = commands.get(words[2].substring(1).toLowerCase(Locale.ROOT));
            TabCompleter completer = command.getTabCompleter();
            List<String> options = completer == null ? new ArrayList<>(players.keySet())
                    : completer.onTabComplete(player, command, words[2].substring(1), new String[] {""});
            print(player.getName(), "tab: " + String.join(" ", options));
        } else if (words[1].equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else {
            print("server", "cannot read \"" + rest + "\"");
        }
    }

    private void click(HostPlayer player, int slot) {
        InventoryView view = player.view;
        if (view == null) {
            print(player.getName(), "has no menu open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        callEvent(event);
        ItemStack item = event.getCurrentItem();
        if (!event.isCancelled() && item != null) {
            view.getTopInventory().setItem(slot, null);
            print(player.getName(), "takes " + describe(item) + " out of slot " + slot);
        }
    }

    private void dispatch(CommandSender sender, String text) {
        String[] words = text.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // No permission declared for the command is tested before the executor runs, and a
            // false return sends no usage message, unlike Bukkit, which does both.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            print("console", "Unhandled exception executing command '/" + text + "': " + e);
        }
    }

    private void advance(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            for (Timer timer : new ArrayList<>(timers)) {
                if (timer.next <= tick) {
                    timer.next += timer.period;
                    try {
                        timer.task.run();
                    } catch (RuntimeException e) {
                        print("console", "A task generated an exception: " + e);
                    }
                }
            }
        }
    }

    void show(HostPlayer player, InventoryView view) {
        Inventory top = view.getTopInventory();
        print(player.getName(), "opens \"" + view.getTitle() + "\" (" + top.getSize() / 9 + " rows)");
        Map<String, List<Integer>> slots = new LinkedHashMap<>();
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null && item.getType() != Material.AIR) {
                slots.computeIfAbsent(describe(item), key -> new ArrayList<>()).add(slot);
            }
        }
        slots.forEach((item, at) -> print(player.getName(),
                "  " + (at.size() == 1 ? "slot " + at.get(0) : at.size() + " slots") + ": " + item));
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        String text = item.getType().name();
        if (meta.getDisplayName() != null) {
            text += " \"" + meta.getDisplayName() + "\"";
        }
        if (meta.getLore() != null && !meta.getLore().isEmpty()) {
            text += " (" + String.join(" | ", meta.getLore()) + ")";
        }
        return meta instanceof CraftMetaSkull && ((CraftMetaSkull) meta).hasTexture() ? text + " textured" : text;
    }

    void print(String who, String text) {
        out.add("[" + who + "] " + text.replaceAll("(?i)\u00A7[0-9a-fk-orx]", ""));
    }

    /** Answers what was printed since the last call. */
    public List<String> drain() {
        List<String> lines = new ArrayList<>(out);
        out.clear();
        return lines;
    }

    @Override
    public String getBukkitVersion() {
        // This string is fixed here, where Bukkit reports the version of the running server.
        return "1.16.4-R0.1-SNAPSHOT";
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, in any letter case, finds a player here. Bukkit's getPlayer also
        // falls back to an online player whose name starts with the given text.
        return players.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new HostInventory(owner, size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are found here. Bukkit also registers
        // non-public handlers declared in the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, and EventHandler's priority and ignoreCancelled are
        // not read. Bukkit orders handlers by priority and can skip cancelled events.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    print("console", "Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Timer timer = new Timer(task, tick + Math.max(1, delay), period);
        timers.add(timer);
        return timer;
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR) {
            return null;
        }
        return material == Material.PLAYER_HEAD ? new CraftMetaSkull() : new CraftMetaItem();
    }

    private static final class Timer implements BukkitTask {
        private final Runnable task;
        private final long period;
        private long next;

        Timer(Runnable task, long next, long period) {
            this.task = task;
            this.next = next;
            this.period = period;
        }
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            print("console", message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }
}
