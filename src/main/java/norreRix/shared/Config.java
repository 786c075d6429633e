/*
 * Holds the mod's settings as static fields and reads them from a Forge configuration file in the
 * data directory's config folder. Constructing the first Config opens the file and copies each
 * general setting into its field. The static getters open the file themselves if it is not loaded
 * yet, and they save after reading, so any default they create is written back. Item and block ids
 * also come from the file; when autoAssign is on, an id that is already taken is replaced by the
 * next free one, which is then saved.
 */
package norreRix.shared;

import forge.Configuration;
import forge.Property;

import java.io.File;
import java.util.logging.Logger;

import net.minecraft.server.Block;
import net.minecraft.server.Item;
import net.minecraft.server.ModLoader;
import net.minecraft.server.mod_norreRix;

public class Config
{
	public static final String version = "MC1.2.5 Build017pr2"; //public version string
	public static int loglevel = 0;
	public static int MAX_SENSOR_RANGE = 10;
	public static int MAX_PRIVATE_CHANNELS = 2;
	public static int MAX_PUBLIC_CHANNELS = 2;
	public static boolean autoAssign = true;
	public static boolean advancedUI = true;
	public static boolean use4096 = false;
	public static Logger logger;
	private static File confFile;
	protected static Configuration conf = null;


	//load data from config file
	public Config()
	{
		logger = ModLoader.getLogger();
		// Only the first instance loads the file and the initial values; later instances just set
		// the logger again.
		if (conf == null)
		{
			initConfig();
			this.loadInitialValues();
		}
	}

	public static void initConfig()
	{
		//config folder inside the data dir
		File dir = new File(mod_norreRix.getMCdataDir(), "config");
		confFile = new File(dir, "norreRix.config");
		Utils.logDebug("config file at:" + confFile);
		conf = new Configuration(confFile);
		conf.load();
	}

	public void loadInitialValues()
	{
		MAX_SENSOR_RANGE = getConfigAsInt("maxSensorRange", 10);
		MAX_PRIVATE_CHANNELS = getConfigAsInt("maxPrivateChannels", 2);
		MAX_PUBLIC_CHANNELS = getConfigAsInt("maxPublicChannels", 2);
		autoAssign = getConfigAsBool("autoAssign", true);
		advancedUI = getConfigAsBool("advancedUI", true);
		use4096 = getConfigAsBool("use4096", false);
		loglevel = getConfigAsInt("loglevel", 0);
	}

	public static int getOrSetItemId(String itemName, int defaultId)
	{
		// conf and logger must already be set, because this getter does not call initConfig and
		// the warning below uses the logger.
		Property prop = conf.getOrCreateIntProperty(itemName, "item", defaultId);
		int id = Integer.parseInt(prop.value);
		if (Item.byId[id] != null)
		{
			logger.warning("[norreRix] Item id:" + id + " for Item:" + itemName + " is already used by:"
					+ Item.byId[id].getName());
			if (autoAssign)
			{
				// Scans upward to the first free slot and saves it, e.g. if 5000 and 5001 are
				// taken, 5002 is stored. If the scan reaches the last index without finding a free
				// slot, that index is returned without being saved.
				while (Item.byId[id] != null && id < Item.byId.length - 1)
				{
					id++;
					if (Item.byId[id] == null)
					{
						logger.info("[norreRix] First unused item id found:" + id);
						prop.value = id + "";
						conf.save();
						break;
					}
				}
			}
		}
		return id;
	}

	public static int getOrSetBlockId(String blockName, int defaultId)
	{
		Property prop = conf.getOrCreateBlockIdProperty(blockName, defaultId);
		int id = Integer.parseInt(prop.value);
		// With use4096, ids of 256 or lower are raised by 3000, e.g. 200 becomes 3200. The shifted
		// id is written back only if it is taken and a free one is found.
		if (use4096)
		{
			if (id <= 256)
			{
				id += 3000;
			}
		}
		if (Block.byId[id] != null)
		{
			logger.warning("[norreRix] Block id:" + id + " for Block:" + blockName + " is already used by:"
					+ Block.byId[id].q());
			if (autoAssign)
			{
				while (Block.byId[id] != null && id < Block.byId.length - 1)
				{
					id++;
					if (Block.byId[id] == null)
					{
						logger.info("[norreRix] First unused block id found:" + id);
						prop.value = id + "";
						conf.save();
						break;
					}
				}
			}
		}
		return id;
	}

	public static String getConfig(String key, String defaultVal)
	{
		if (conf == null)
		{
			initConfig();
		}
		String rval = conf.getOrCreateProperty(key, "general", defaultVal).value;
		// Saving here writes a newly created default into the file.
		conf.save();
		return rval;
	}

	public static int getOrSetSensorCardId(String sensor, int defaultId)
	{
		if (conf == null)
		{
			initConfig();
		}
		Property prop = conf.getOrCreateIntProperty(sensor, "sensors", defaultId);
		// Stored under the "sensors" section, so each card name keeps its own id across runs.
		int rval = Integer.valueOf(prop.value);
		conf.save();
		return rval;
	}

	public static int getConfigAsInt(String key, int defaultVal)
	{
		if (conf == null)
		{
			initConfig();
		}
		int rval = Integer.valueOf(conf.getOrCreateIntProperty(key, "general", defaultVal).value);
		conf.save();
		return rval;
	}

	public static Boolean getConfigAsBool(String key, Boolean defaultVal)
	{
		if (conf == null)
		{
			initConfig();
		}
		Boolean rval = Boolean.valueOf(conf.getOrCreateBooleanProperty(key, "general", defaultVal.booleanValue()).value);
		conf.save();
		return rval;
	}
}
