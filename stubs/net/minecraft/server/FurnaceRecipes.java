/* Stand-in for the Minecraft 1.2.5 server's FurnaceRecipes: smelting results by id, and by id and metadata. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	public final Map<Integer, ItemStack> recipes = new HashMap<Integer, ItemStack>();
	public final Map<String, ItemStack> metaRecipes = new HashMap<String, ItemStack>();

	public static FurnaceRecipes getInstance() {
		return instance;
	}

	public void registerRecipe(int id, ItemStack result) {
		recipes.put(id, result);
	}

	public void addSmelting(int id, int meta, ItemStack result) {
		metaRecipes.put(id + ":" + meta, result);
	}
}
