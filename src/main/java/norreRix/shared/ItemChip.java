/*
 * Chip item whose damage value picks both its icon, counted from 64 in the mod's item texture, and
 * its name suffix; e.g. damage 2 gives icon 66 and the base name plus ".2".
 */
package norreRix.shared;

import forge.ITextureProvider;

import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;

public class ItemChip extends Item implements ITextureProvider
{

	public ItemChip(int i)
	{
		super(i);
		a(true);
		setMaxDurability(0);
	}

	public int getIconFromDamage(int meta)
	{
		return 64 + meta;
	}

	@Override
	public String a(ItemStack itemstack)
	{
		return super.getName() + "." + itemstack.getData();
	}

	@Override
	public String getTextureFile()
	{
		return "/norreRix/textures/items.png";
	}
}
