/*
 * Container for the sensor controller screen: one transmitter slot backed by tile slot 0, then the
 * first nine player inventory slots in a row. It stays open while the tile's isUseableByPlayer
 * accepts the player, and a(int) returns null for every index.
 */
package norreRix.shared;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

public class ContainerSensorController extends Container
{
	IInventory teinventory;
	EntityHuman player;

	public ContainerSensorController(TileEntitySensorController te, PlayerInventory playerInventory)
	{
		// Added first, so the transmitter is container slot 0 and the player slots are 1 to 9.
		this.a(new SlotComputerTransmitter(te, 0, 10, 186));
		player = playerInventory.player;
		teinventory = te;
		for (int i = 0; i < 9; i++)
		{
			this.a(new Slot(playerInventory, i, 48 + (i * 18), 220));
		}
	}

	@Override
	public boolean b(EntityHuman entityhuman)
	{
		return ((TileEntitySensorController) teinventory).isUseableByPlayer(entityhuman);
	}

	public ItemStack a(int i)
	{
		return null;
	}

	public EntityHuman getPlayer()
	{
		return player;
	}

	public IInventory getInventory()
	{
		return teinventory;
	}
}
