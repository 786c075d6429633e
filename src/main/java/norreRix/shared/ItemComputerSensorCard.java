/*
 * Sensor card item whose damage value is a card type index into the SensorCardMgr table. Using it
 * on a block or in the air looks up that type's sensorCardData. If the card's module reports
 * itself usable, the use is handed to the module: on a block with the clicked coordinates and
 * side, and in the air with the player's position and side 1. The display name is also taken from
 * the card data for the stack's damage.
 */
package norreRix.shared;

import norreRix.api.sensorCardData;

import forge.ITextureProvider;
import forge.IUseItemFirst;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;
import net.minecraft.server.mod_norreRix;

public class ItemComputerSensorCard extends Item implements ITextureProvider, IUseItemFirst
{
	protected int sensorCardType = 0;
	protected int activeSensor = 0;
	protected SensorCardMgr cardMgr;
	protected String[] sensors = new String[]
	{
			"Blank Sensor Card"
	};

	public static int shiftedIndex = 0;

	public ItemComputerSensorCard(int i, SensorCardMgr cardMgr)
	{
		super(i);
		a(true);
		setMaxDurability(0);
		maxStackSize = 32;
		this.cardMgr = cardMgr;
	}

	public boolean onItemUseFirst(ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k, int l)
	{
		//invalid item
		if (cardMgr == null || itemstack == null)
		{
			return true;
		} else
		{
			sensorCardData cardData = null;
			// Damage 0 is never looked up here, so a blank card, like a missing manager or an
			// unknown type, returns true without calling a module.
			if (itemstack.getData() > 0)
				cardData = cardMgr.getCardDataByType(itemstack.getData());
			if (cardData == null) return true;
			if (cardData.getCardModule().isUsable())
			{
				return cardData.getCardModule().onUse(itemstack, entityhuman, world, i, j, k, l);
			} 
			else return true;
		}
	}

	public ItemStack a(ItemStack itemstack, World world, EntityHuman entityhuman)
	{
		//ignore if client side
		if (world.isStatic)
		{
			return null;
		}

		if (cardMgr != null)
		{
			// Unlike onItemUseFirst, damage 0 is looked up here too, so entry 0 of the table is
			// used if it is set and usable.
			sensorCardData cardData = cardMgr.getCardDataByType(itemstack.getData());
			if (cardData != null && cardData.getCardModule().isUsable())
			{
				Utils.logDebug("using card with:" + entityhuman.locX + "," + entityhuman.locY + "," + entityhuman.locZ + "," + 1);
				// The player's position is truncated to ints, e.g. locX -2.7 gives -2.
				cardData.getCardModule().onUse(itemstack, entityhuman, world, (int) entityhuman.locX, (int) entityhuman.locY,
						(int) entityhuman.locZ, 1);
			}
		}
		return itemstack;
	}

	public int getIconFromDamage(int meta)
	{
		// Both branches return meta itself as the icon index; only the value passed to e differs,
		// 32 for damage 0 and 16 otherwise.
		if (meta == 0)
		{
			this.e(32);
			return meta;
		} else
		{
			this.e(16);
			return meta;
		}
	}

	@Override
	public String a(ItemStack itemstack)
	{
		// getCardDataByType is static, so this reads the same shared table as the cardMgr field
		// would; a damage past the table end falls back to entry 0.
		return mod_norreRix.cardMgr.getCardDataByType(itemstack.getData()).getSensorCardTypeName();
	}

	@Override
	public String getTextureFile()
	{
		return "/norreRix/textures/items.png";
	}

	public static int getShiftedIndex()
	{
		return shiftedIndex;
	}
}
