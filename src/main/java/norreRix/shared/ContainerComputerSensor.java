/*
 * Container for the computer sensor screen. Tile slot 0 holds the sensor card and tile slot 1 the
 * transmitter, followed by the first nine slots of the player inventory in one row. Whether it
 * stays open is decided by casting the tile to TileEntitySensorController, so the tile passed in
 * must also be one. a(int) returns null for every index.
 */
package norreRix.shared;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

public class ContainerComputerSensor extends Container
{
	IInventory teinventory;
	EntityHuman player;

	public ContainerComputerSensor(TileEntityComputerSensor te, PlayerInventory playerInventory)
	{
		this.player = playerInventory.player;
		teinventory = te;
		// The first number is the tile's inventory index; the two after it are screen positions.
		this.a(new SlotComputerSensor(te, 0, 36, 186));
		this.a(new SlotComputerTransmitter(te, 1, 10, 186));
		for (int i = 0; i < 9; i++)
		{
			this.a(new Slot(playerInventory, i, 48 + (i * 18), 220));
		}
	}

	private boolean validItem(ItemStack itemstack)
	{
		return true;
	}

	/**
	 * The container stays open while its tile is still in the world and the player within 8 blocks.
	 */
	@Override
	public boolean b(EntityHuman entityhuman)
	{
		return ((TileEntitySensorController) teinventory).isUseableByPlayer(entityhuman);
	}

	public EntityHuman getPlayer()
	{
		return player;
	}

	public ItemStack a(int i)
	{
		return null;
	}

	public IInventory getInventory()
	{
		return teinventory;
	}
}
