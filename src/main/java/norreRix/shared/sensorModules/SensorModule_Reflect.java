package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.World;

/**
 * Reads any field of the tile entities around the sensor by reflection. Loaded only with the
 * config's reflect=true.
 */
public class SensorModule_Reflect extends BaseSensor implements ISensorCardModule {
	public SensorModule_Reflect() {
		super();
		this.name="Magic SensorModule";
		this.shortName="Magic";
		this.names=new String[]{"TargetInfo","Fields"};
		this.targetFilterMap=new String[]{"",""};
		this.fieldMap = new String[]{"",""};
		this.sensorRange=2;

		this.initTargetFilters();
	}

	/**
	 * Mode 1 gives, for each target, the fields named in args, or all its declared fields where
	 * none are named, with their values.
	 */
	@Override
	public Object[] getReading(World world, int x, int y, int z, int mode, Object[] args) {
		if (mode != 1) return super.getReading(world, x, y, z, mode, args);
		SensorTarget[] targets = getTargets(world, x, y, z, mode);
		ArrayList readlist = new ArrayList();
		for (SensorTarget t : targets) {
			Object obj = t.getTargetObj();
			ArrayList<Field> fields = new ArrayList<Field>();
			if (args == null || args.length == 0) {
				for (Field f : obj.getClass().getDeclaredFields()) {
					f.setAccessible(true);
					fields.add(f);
				}
			} else {
				for (Object arg : args) {
					Field f = getTargetField(obj.getClass().getName(), String.valueOf(arg));
					if (f != null) fields.add(f);
				}
			}
			for (Field f : fields) addFieldValue(readlist, f, obj);
		}
		return readlist.toArray(new Object[readlist.size()]);
	}
}
