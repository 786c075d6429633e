package norreRix.api;

public class API
{	
	/**
	 * Looks the mod's card manager up by reflection so this compiles without it, and adds the card
	 * through it; lookup failures are only printed, never thrown.
	 */
	public static void addSensorCard(sensorCardData card, Object[] args)
    {
		Class c;
		try
		{
			c = Class.forName("net.minecraft.server.mod_norreRix");
			Object mgr = c.getField("cardMgr").get(null);
			@SuppressWarnings("rawtypes")
			Class[] methodArgs =
			{
					sensorCardData.class, //sensor card data class
					Object[].class //Object[] class
			};
			try
			{
				mgr.getClass().getDeclaredMethod("addSensorCard", methodArgs).invoke(mgr, card, args);
			} catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			} catch (SecurityException e)
			{
				e.printStackTrace();
			}
		} catch (ReflectiveOperationException e1)
		{
			e1.printStackTrace();
		}
    }
}
