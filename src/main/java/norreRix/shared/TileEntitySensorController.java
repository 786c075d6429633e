package norreRix.shared;

import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.NBTTagList;
import net.minecraft.server.TileEntity;

/**
 * The Sensor Controller's tile entity: one slot, 0, for the transmitter card. Its items are saved
 * and loaded with the tile.
 */
public class TileEntitySensorController extends TileEntity implements IInventory, INetworkedTileEnt
{
	protected ItemStack[] items;
	protected int transmitterSlot;

	public TileEntitySensorController()
	{
		this(1, 0);
	}

	protected TileEntitySensorController(int size, int transmitterSlot)
	{
		items = new ItemStack[size];
		this.transmitterSlot = transmitterSlot;
	}

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack)
	{
		items[slot] = stack;
	}

	/**
	 * True while this tile is still in its world and the player within 8 blocks of it; the screens
	 * of both containers stay open only as long.
	 */
	public boolean isUseableByPlayer(EntityHuman player)
	{
		return world.getTileEntity(x, y, z) == this && player.f(x + 0.5D, y + 0.5D, z + 0.5D) <= 8.0D;
	}

	@Override
	public void a(NBTTagCompound nbt)
	{
		super.a(nbt);
		items = new ItemStack[items.length];
		NBTTagList list = nbt.getList("Items");
		for (int i = 0; i < list.size(); i++)
		{
			NBTTagCompound item = list.get(i);
			items[item.getInt("Slot")] = ItemStack.a(item);
		}
	}

	@Override
	public void b(NBTTagCompound nbt)
	{
		super.b(nbt);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setInt("Slot", i);
				list.add(items[i].save(item));
			}
		}
		nbt.set("Items", list);
	}

	/**
	 * The packet sets the transmitter card in the transmitter slot: first its private mode, then
	 * its owner. With that slot empty nothing changes.
	 */
	public void handlePacket(DataInputStream data)
	{
		try
		{
			boolean privateMode = data.readBoolean();
			String owner = data.readUTF();
			ItemStack card = items[transmitterSlot];
			if (card != null && card.getItem() instanceof ItemWiFiTransmitter)
			{
				ItemWiFiTransmitter transmitter = (ItemWiFiTransmitter) card.getItem();
				transmitter.setMode(privateMode, card);
				transmitter.setOwner(owner, card);
			}
		} catch (IOException e)
		{
			Utils.logError("Bad tile entity packet at " + x + "," + y + "," + z + ": " + e);
		}
	}
}
