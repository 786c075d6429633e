/*
 * Adds a sensor card to the mod's card manager through reflection. The constructor resolves the
 * manager class by name into a static field that all instances share. addSensorCard then looks up
 * that class's addSensorCard(sensorCardData, Object[]) and invokes it on the mod class's static
 * cardMgr field. If the class was never found, the call does nothing, and every lookup or
 * invocation failure is printed rather than thrown.
 */
package norreRix.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardAPI
{
	private static Class mgr = null;

	public CardAPI()
	{
		initMgr();
	}

	private void initMgr()
	{
		try
		{
			mgr = Class.forName("norreRix.shared.SensorCardMgr");
		} catch (ClassNotFoundException e1)
		{
			e1.printStackTrace();
		}
	}

	public void addSensorCard(sensorCardData card, Object[] args)
	{
		if (mgr != null)
		{
			try {
				Method method = mgr.getDeclaredMethod("addSensorCard",
						sensorCardData.class,
						Object[].class
				);
				method.invoke(Class.forName("net.minecraft.server.mod_norreRix").getField("cardMgr").get(null), card, args);
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException | NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}
}
