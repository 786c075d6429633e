/*
 * Item form of the sensor block. Damage 0 is the sensor and damage 1 the controller, giving the
 * names "tile.sensor" and "tile.controller" and the icons 8 and 9. filterData returns the damage
 * unchanged, and only damage values 0 and 1 have names.
 */
package norreRix.shared;

import net.minecraft.server.ItemBlock;
import net.minecraft.server.ItemStack;

public class ItemComputerSensorBlock extends ItemBlock
{
	public BlockSensor block;
	private String[] names =
	{ "sensor", "controller" };

	public ItemComputerSensorBlock(int i)
	{
		super(i);
		a(true);
		setMaxDurability(0);
	}

	@Override
	public int filterData(int i)
	{
		return i;
	}

	@Override
	public String a(ItemStack itemstack)
	{
		return "tile." + names[itemstack.getData()];
	}

	public int getIconFromDamage(int i)
	{
		return 8 + i;
	}
}
