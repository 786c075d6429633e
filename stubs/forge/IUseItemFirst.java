/* Stand-in for Forge's IUseItemFirst (Minecraft 1.2.5): an item that is used before the clicked block is. */
package forge;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

public interface IUseItemFirst {
	boolean onItemUseFirst(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int side);
}
