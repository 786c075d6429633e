package norreRix.shared;

import net.minecraft.server.BlockContainer;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_norreRix;

/**
 * The sensor block: metadata 0 is the Remote Sensor, 1 the Sensor Controller.
 */
public class BlockSensor extends BlockContainer
{
	public BlockSensor(int id)
	{
		super(id);
	}

	@Override
	public TileEntity getBlockEntity(int meta)
	{
		return meta == 1 ? new TileEntitySensorController() : new TileEntityComputerSensor();
	}

	/**
	 * Opens GUI 1254, the sensor, or 1255, the controller.
	 */
	@Override
	public boolean interact(World world, int x, int y, int z, EntityHuman player)
	{
		player.openGui(mod_norreRix.instance, world.getData(x, y, z) == 1 ? 1255 : 1254, world, x, y, z);
		return true;
	}

	@Override
	protected int getDropData(int meta)
	{
		return meta;
	}
}
