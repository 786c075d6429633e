package norreRix.api;

public class API
{	
	/**
	 * Looks the mod class up by reflection so this compiles without it; lookup failures are only
	 * printed, never thrown.
	 */
	public static void addSensorCard(sensorCardData card, Object[] args)
    {
		Class c;
		try
		{
			c = Class.forName("net.minecraft.server.mod_norreRix").getClass();
			@SuppressWarnings("rawtypes")
			Class[] methodArgs =
			{
					sensorCardData.class, //sensor card data class
					Object[].class //Object[] class
			};
			try
			{
				c.getDeclaredMethod("addSensorCard", methodArgs);
			} catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			} catch (SecurityException e)
			{
				e.printStackTrace();
			}
		} catch (ClassNotFoundException e1)
		{
			e1.printStackTrace();
		}
    }
}
