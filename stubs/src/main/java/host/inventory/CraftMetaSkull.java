// Stand-in for a Minecraft server's player-head meta: triumph-gui keeps a head's texture in its field profile.
// The texture is kept, not drawn: there is no renderer here.
package host.inventory;

import com.mojang.authlib.GameProfile;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    public boolean hasTexture() {
        return profile != null && profile.getProperties().containsKey("textures");
    }
}
