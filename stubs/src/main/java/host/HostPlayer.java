// Stand-in for a player on a Minecraft server: what they receive is printed by the host.
package host;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

final class HostPlayer implements Player {
    private final Host host;
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final Inventory inventory;
    InventoryView view;

    HostPlayer(Host host, String name, boolean op, Set<String> permissions) {
        this.host = host;
        this.name = name;
        this.op = op;
        this.permissions = permissions;
        this.inventory = new HostInventory(this, 36, name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        host.print(name, message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        host.print(name, "sound " + sound);
    }

    @Override
    public Location getLocation() {
        // This is a fixed spot, where Bukkit gives the place where the player stands.
        return new Location(0, 64, 0);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No open or close event is fired, and a view that is already open is simply replaced,
        // unlike Bukkit.
        view = new InventoryView(inventory, this, ((HostInventory) inventory).title);
        host.show(this, view);
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            view = null;
            host.print(name, "closes the menu");
        }
    }

    @Override
    public boolean isSleeping() {
        return false;
    }
}
