/*
 * Stand-in for ModLoader on the Minecraft 1.2.5 server: it loads mods and keeps what they register
 * (names, localizations, recipes, blocks, tile entity classes, in-game hooks) where a caller can
 * read it. Not the real ModLoader.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class ModLoader {
	private static final Logger logger = Logger.getLogger("ModLoader");
	static MinecraftServer server;
	private static int nextBlockModelId = 1000;
	private static final List<BaseMod> loadedMods = new ArrayList<BaseMod>();
	/** Localization key ("<name of the stack>.name" for addName) to text. */
	public static final Map<String, String> localizations = new LinkedHashMap<String, String>();
	/** Each entry is { result ItemStack, Object[] shaped recipe }. */
	public static final List<Object[]> recipes = new ArrayList<Object[]>();
	public static final List<Block> blocks = new ArrayList<Block>();
	public static final Set<BaseMod> inGameHooks = new LinkedHashSet<BaseMod>();

	/** Creates the mod (constructor, then load()) and adds it to the loaded mods. */
	public static BaseMod loadMod(String className) throws ReflectiveOperationException {
		BaseMod mod = (BaseMod) Class.forName(className).getDeclaredConstructor().newInstance();
		mod.load();
		loadedMods.add(mod);
		logger.info("Mod Loaded: " + mod.getName() + " " + mod.getVersion());
		return mod;
	}

	public static List getLoadedMods() {
		return loadedMods;
	}

	public static MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	public static Logger getLogger() {
		return logger;
	}

	public static int getUniqueBlockModelID(BaseMod mod, boolean inventoryRender) {
		return nextBlockModelId++;
	}

	public static void addName(Object instance, String name) {
		ItemStack stack = (ItemStack) instance;
		addLocalization(stack.getItem().a(stack) + ".name", name);
	}

	public static void addLocalization(String key, String value) {
		localizations.put(key, value);
	}

	public static void addRecipe(ItemStack result, Object[] recipe) {
		recipes.add(new Object[] { result, recipe });
	}

	public static void registerBlock(Block block) {
		blocks.add(block);
	}

	public static void registerTileEntity(Class type, String name) {
		TileEntity.a(type, name);
	}

	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		if (enable) inGameHooks.add(mod);
		else inGameHooks.remove(mod);
	}
}
