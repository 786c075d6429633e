package norreRix.api;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

/**
 * A sensor card's module: its readings by name and the reading of each around a position.
 */
public interface ISensorCardModule {
	public String[] getNames();

	public String getName(int i);

	public String getModuleName();

	public boolean isUsable();

	public boolean onUse(ItemStack itemstack, EntityHuman player, World world, int x, int y, int z, int side);

	public Object[] getReading(World world, int x, int y, int z, int mode, Object[] args);
}
