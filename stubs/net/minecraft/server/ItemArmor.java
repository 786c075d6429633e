/* Stand-in for the Minecraft 1.2.5 server's ItemArmor: an item worn in an armour slot, with its armour value. */
package net.minecraft.server;

public class ItemArmor extends Item {
	public final int b;

	public ItemArmor(int i, int armorValue) {
		super(i);
		b = armorValue;
	}
}
