/* Stand-in for the Minecraft 1.2.5 server's EntityTypes: the names entities are registered under. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	private static final Map<Class<?>, String> names = new HashMap<Class<?>, String>();

	static {
		names.put(EntityZombie.class, "Zombie");
	}

	/** The registered name of the entity's class, or null. */
	public static String b(Entity entity) {
		return names.get(entity.getClass());
	}
}
