package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Entity;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

/**
 * The logic the sensor modules share. A module names its readings in names; targetFilterMap and
 * fieldMap hold, for each reading by index, the classes of its targets and the fields it reads.
 */
public class BaseSensor implements ISensorCardModule {
	public String name = "Base SensorModule";
	public String shortName = "Base";
	public String[] names = new String[0];
	public String[] targetFilterMap = new String[0];
	public String[] fieldMap = null;
	public int sensorRange = 2;
	/** 0 reads tile entities, 1 entities. */
	public int targetMode = 0;
	protected SensorTarget target = null;
	/** One entry per targetFilterMap entry: null filters nothing, else the classes that pass. */
	protected List<Class>[] targetFilters = new List[0];

	/**
	 * Resolves each targetFilterMap entry to its classes; names that are not loaded are skipped.
	 */
	protected void initTargetFilters() {
		targetFilters = new List[targetFilterMap.length];
		for (int i = 0; i < targetFilterMap.length; i++) {
			if (targetFilterMap[i] == null || targetFilterMap[i].length() == 0) continue;
			targetFilters[i] = new ArrayList<Class>();
			for (String className : targetFilterMap[i].split(",")) {
				try {
					targetFilters[i].add(Class.forName(className.trim()));
				} catch (ClassNotFoundException e) {
					// That mod is absent.
				}
			}
		}
	}

	private boolean passes(int mode, Object obj) {
		if (mode >= targetFilters.length || targetFilters[mode] == null) return true;
		for (Class c : targetFilters[mode]) {
			if (c.isInstance(obj)) return true;
		}
		return false;
	}

	/**
	 * The targets within range that pass the filter of names[mode]; null for an unknown mode.
	 */
	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int range, int mode) {
		if (mode < 0 || mode >= names.length) return null;
		ArrayList<SensorTarget> found = new ArrayList<SensorTarget>();
		if (targetMode == 0) {
			for (int cy = -range; cy <= range; cy++) {
				for (int cx = -range; cx <= range; cx++) {
					for (int cz = -range; cz <= range; cz++) {
						if (cx == 0 && cy == 0 && cz == 0) continue;
						TileEntity tile = world.getTileEntity(x + cx, y + cy, z + cz);
						if (tile != null && passes(mode, tile)) found.add(new SensorTarget(world, tile, x + cx, y + cy, z + cz));
					}
				}
			}
		} else if (targetMode == 1) {
			List entities = world.a(Entity.class, AxisAlignedBB.b(x - range, y - range, z - range, x + range, y + range, z + range));
			for (Object obj : entities) {
				Entity entity = (Entity) obj;
				if (passes(mode, entity)) found.add(new SensorTarget(world, entity, (int) entity.locX, (int) entity.locY, (int) entity.locZ));
			}
		} else {
			return null;
		}
		return found.toArray(new SensorTarget[found.size()]);
	}

	/**
	 * Finds the reading by its name, case ignored; null where names does not hold it.
	 */
	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int range, String reading) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(reading)) return getAvailableTargets(world, x, y, z, range, i);
		}
		return null;
	}

	public SensorTarget getTarget() {
		return target;
	}

	@Override
	public Object[] getReading(World world, int x, int y, int z, int mode, Object[] args) {
		if (mode < 0 || mode >= names.length || (mode > 0 && (fieldMap == null || mode >= fieldMap.length))) {
			return new Object[] { new Object[] { "Undefined method:" + mode } };
		}
		SensorTarget[] targets = getTargets(world, x, y, z, mode);
		if (targets == null) return new Object[] { "No Available Targets." };

		ArrayList readlist = new ArrayList();
		for (SensorTarget t : targets) {
			if (mode == 0) {
				readlist.addAll(t.toList());
				continue;
			}
			Object obj = t.getTargetObj();
			for (String field : fieldMap[mode].split(",")) {
				if (field.startsWith(":")) {
					readlist.addAll(getCustomValue(field, obj));
					continue;
				}
				Field f = getTargetField(obj.getClass().getName(), field);
				if (f != null) addFieldValue(readlist, f, obj);
			}
		}
		return readlist.toArray(new Object[readlist.size()]);
	}

	/**
	 * The fixed target where one is set, else the targets of that reading within sensorRange.
	 */
	protected SensorTarget[] getTargets(World world, int x, int y, int z, int mode) {
		return (getTarget() != null) ? new SensorTarget[] { getTarget() }
				: getAvailableTargets(world, x, y, z, sensorRange, mode);
	}

	/**
	 * Adds the field's name and its value in obj to readlist.
	 */
	protected void addFieldValue(ArrayList readlist, Field f, Object obj) {
		readlist.add(f.getName());
		try {
			readlist.add(value(f.get(obj)));
		} catch (IllegalAccessException e) {
			readlist.add(e.toString());
		}
	}

	/**
	 * A computed field, named with a leading ':'. None unless a module overrides this.
	 */
	protected ArrayList getCustomValue(String fieldname, Object s) {
		return new ArrayList();
	}

	/**
	 * The method without parameters of that name, in the class or a superclass; null where either
	 * is missing.
	 */
	protected Method getTargetMethod(String className, String methodName) {
		try {
			for (Class c = Class.forName(className); c != null; c = c.getSuperclass()) {
				for (Method m : c.getDeclaredMethods()) {
					if (m.getName().equals(methodName) && m.getParameterTypes().length == 0) {
						m.setAccessible(true);
						return m;
					}
				}
			}
		} catch (ClassNotFoundException e) {
		}
		return null;
	}

	/**
	 * The field of that name, made readable, in the class or a superclass; null where either is
	 * missing.
	 */
	protected Field getTargetField(String className, String fieldName) {
		try {
			for (Class c = Class.forName(className); c != null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (f.getName().equals(fieldName)) {
						f.setAccessible(true);
						return f;
					}
				}
			}
		} catch (ClassNotFoundException e) {
		}
		return null;
	}

	/**
	 * Numbers, booleans and strings as they are, anything else as its string.
	 */
	protected Object value(Object o) {
		if (o instanceof Number || o instanceof Boolean || o instanceof String) return o;
		return String.valueOf(o);
	}

	/**
	 * The stack's item name, id, damage and count.
	 */
	protected Object getItemInfo(ItemStack stack) {
		LinkedHashMap info = new LinkedHashMap();
		info.put("name", stack.getItem().a(stack));
		info.put("id", stack.id);
		info.put("damage", stack.getData());
		info.put("count", stack.count);
		return info;
	}

	public String[] getNames() {
		return names;
	}

	public String getName(int i) {
		return names[i];
	}

	public String getModuleName() {
		return name;
	}

	public boolean isUsable() {
		return false;
	}

	public boolean onUse(ItemStack itemstack, EntityHuman player, World world, int x, int y, int z, int side) {
		return false;
	}
}
