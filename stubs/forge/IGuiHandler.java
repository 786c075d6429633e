/* Stand-in for Forge's IGuiHandler (Minecraft 1.2.5): builds a mod's GUI containers by id. */
package forge;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.World;

public interface IGuiHandler {
	Object getGuiElement(int id, EntityHuman player, World world, int x, int y, int z);
}
