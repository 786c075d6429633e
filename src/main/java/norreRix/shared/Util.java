package norreRix.shared;

public class Util
{
	/**
	 * The recipe key of grid slot 1 to 9 in the "123/456/789" crafting grid, '1' to '9'.
	 */
	public static char getChar(int slot)
	{
		return (char) ('0' + slot);
	}
}
