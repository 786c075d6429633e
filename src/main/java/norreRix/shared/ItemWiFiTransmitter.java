package norreRix.shared;

import forge.ITextureProvider;

import java.util.List;

import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;

public class ItemWiFiTransmitter extends Item implements ITextureProvider
{
	/**
	 * These fields live on the item, not on a stack, so every stack of this item shares them; a
	 * stack's owner is kept in its own tag, and owner is only what a stack without one answers.
	 */
	public double freq = 0;
	public String owner = "None";

	protected String[] cards = new String[]
	{
			"txcard_Blank",
			"txcard_Red",
			"txcard_Purple",
			"txcard_Blue",
			"txcard_Cyan",
			"txcard_Green",
			"txcard_Yellow",
			"txcard_White",
			"txcard_Orange",
			"txcard_Black",
			"txcard_Pink"
	};

	public ItemWiFiTransmitter(int i)
	{
		super(i);
		a(true);
		setMaxDurability(0);
		maxStackSize = 32;
	}

	public double getFreq()
	{
		return freq;
	}

	public void setFreq(double freq)
	{
		this.freq = freq;
	}

	public String getNameByFreq(double _freq)
	{
		// A fractional freq is truncated, e.g. 3.7 reads cards[3], "txcard_Blue".
		if (cards == null || cards.length <= _freq)
		{
			return "Invalid Freq.";
		} else
		{
			return cards[(int) _freq];
		}
	}

	@Override
	public String getTextureFile()
	{
		return "/norreRix/textures/items.png";
	}

	@Override
	public String a(ItemStack itemstack)
	{
		// A private card (damage 256 and up, see setMode) has 256 taken off, e.g. 259 reads cards[3].
		if (itemstack.getData() >= 256)
		{
			return cards[itemstack.getData() - 256];
		} else
		{
			return cards[itemstack.getData()];
		}
	}

	public int getIconFromDamage(int meta)
	{
		// Icons start at 16, e.g. damage 3 or 259 both give icon 19.
		if (meta == 0)
		{
			this.e(32);
			return 16;
		} else
		{
			this.e(32);
			if (meta >= 256)
			{
				return meta - 256 + 16;
			} else
			{
				return meta + 16;
			}
		}
	}

	public void setChannel(double freq)
	{
		this.freq = freq;
	}

	public boolean isPrivate(ItemStack itemstack)
	{
		// Private is encoded as damage 256 and above, which setMode produces.
		if (itemstack.getData() >= 256)
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Adds or removes 256, e.g. damage 3 becomes 259 in private mode and back to 3 in public mode.
	 */
	public void setMode(boolean flag, ItemStack stack)
	{
		if (flag && stack.getData() < 256)
		{
			stack.setData(stack.getData() + 256);
		}
		else if (!flag && stack.getData() >= 256)
		{
			stack.setData(stack.getData() - 256);
		}
	}

	public String getOwner(ItemStack stack)
	{
		Utils.logDebug("getting owner: " + this.owner);
		// Read from the stack's NBT, else the field. The key uses double formatting, e.g. freq 3
		// gives "Owner_3.0".
		String owner = this.owner;
		NBTTagCompound tag = stack.getTag();
		if (tag != null && tag.getString("Owner_" + freq).length() > 0)
		{
			owner = tag.getString("Owner_" + freq);
			Utils.logDebug("loaded owner: " + owner + " _freq:" + this.freq);
		}
		return owner;
	}

	public void setOwner(String playerName, ItemStack stack)
	{
		NBTTagCompound tag = stack.getTag();
		// Without a tag, the stack gets a new one to store the owner in.
		if (tag == null)
		{
			stack.setTag(tag = new NBTTagCompound());
		}
		tag.setString("Owner_" + this.freq, playerName);
	}

	/**
	 * Allows items to add custom lines of information to the mouseover description
	 */
	@SuppressWarnings("rawtypes")
	public void addInformation(ItemStack itemstack, List list)
	{
		list.add("Mode:"+ (isPrivate(itemstack) ? "Private" : "Public"));
	}

}
