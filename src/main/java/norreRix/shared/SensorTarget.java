/*
 * Wraps one thing a sensor module found, giving it a display name, a type and a position, and
 * flattens these into the pairs a reading returns through toList.
 */
package norreRix.shared;

import java.util.ArrayList;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityTypes;
import net.minecraft.server.World;

/**
 * What a sensor module found at a position: a tile entity or an entity.
 */
public class SensorTarget
{
	public World world;
	public String name;
	public String type;
	public int x, y, z;
	protected Object targetObj;

	public SensorTarget(World world, Object target, int x, int y, int z)
	{
		this.world = world;
		this.targetObj = target;
		this.x = x;
		this.y = y;
		this.z = z;
		// A player gives its own name, another entity the result of EntityTypes.b, and a tile
		// entity its full class name; type is always the simple class name.
		if (target instanceof EntityHuman) this.name = ((EntityHuman) target).name;
		else if (target instanceof Entity) this.name = EntityTypes.b((Entity) target);
		else this.name = target.getClass().getName();
		this.type = target.getClass().getSimpleName();
	}

	public Object getTargetObj()
	{
		return targetObj;
	}

	public String getTargetType()
	{
		return type;
	}

	/**
	 * Name, type and position as name and value pairs.
	 */
	public ArrayList toList()
	{
		// Ten entries alternating key and value, the coordinates boxed as Integers.
		ArrayList list = new ArrayList();
		list.add("name");
		list.add(name);
		list.add("type");
		list.add(type);
		list.add("x");
		list.add(x);
		list.add("y");
		list.add(y);
		list.add("z");
		list.add(z);
		return list;
	}
}
