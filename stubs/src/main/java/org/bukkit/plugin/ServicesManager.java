// Stand-in for the Bukkit API: services one plug-in offers another (Vault's economy among them).
package org.bukkit.plugin;

public interface ServicesManager {
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
