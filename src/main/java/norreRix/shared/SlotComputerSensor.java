/*
 * Restricts an inventory slot to stacks whose item is a sensor card; a null stack is refused
 * before the item check.
 */
package norreRix.shared;

import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Slot;

/**
 * Takes sensor cards only.
 */
public class SlotComputerSensor extends Slot
{
	public SlotComputerSensor(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean isAllowed(ItemStack itemstack)
	{
		return itemstack != null && itemstack.getItem() instanceof ItemComputerSensorCard;
	}
}
