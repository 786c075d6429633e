/*
 * Restricts an inventory slot to stacks whose item is a transmitter card; a null stack is refused,
 * so the item check never sees one.
 */
package norreRix.shared;

import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Slot;

/**
 * Takes transmitter cards only.
 */
public class SlotComputerTransmitter extends Slot
{
	public SlotComputerTransmitter(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean isAllowed(ItemStack itemstack)
	{
		return itemstack != null && itemstack.getItem() instanceof ItemWiFiTransmitter;
	}
}
