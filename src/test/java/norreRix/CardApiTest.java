/*
 * Checks that cards added after the server start through API, CardAPI or the manager's typed
 * overload get the next type, a localized name and a recipe, or nothing when disabled or past the
 * limit. Tests share one server, so each reads the current type count before adding.
 */
package norreRix;

import static org.junit.Assert.*;

import net.minecraft.server.Block;
import net.minecraft.server.ItemStack;
import net.minecraft.server.ModLoader;
import net.minecraft.server.mod_norreRix;
import norreRix.api.API;
import norreRix.api.CardAPI;
import norreRix.api.sensorCardData;
import norreRix.shared.Config;
import norreRix.shared.SensorCardMgr;
import norreRix.shared.sensorModules.BaseSensor;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Another mod adds its own sensor cards after the start; the limit comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardApiTest {
	/**
	 * Eight ingredients, glass first, which assertRegistered expects as the ingredient of the
	 * first key.
	 */
	static final Object[] RECIPE = { Block.GLASS, Block.DIRT, Block.GLASS, Block.DIRT, Block.DIRT, Block.GLASS, Block.DIRT, Block.GLASS };

	@BeforeClass
	public static void start() throws Exception {
		TestServer.start(null);
	}

	/**
	 * A bare BaseSensor holding only TargetInfo, named after the card, is enough to register it.
	 */
	private static sensorCardData card(String name) {
		BaseSensor module = new BaseSensor();
		module.name = name;
		module.names = new String[] { "TargetInfo" };
		return new sensorCardData(name, module).setName("card." + name);
	}

	private static void assertRegistered(sensorCardData card, int type) {
		assertEquals(type, card.getSensorCardType());
		assertSame(card, SensorCardMgr.getCardDataByType(type));
		assertEquals(card.getSensorCardTypeName(), ModLoader.localizations.get(card.getSensorCardTypeName() + ".name"));
		// The newest recipe is taken as this card's: output first, with the card type as its
		// damage, then the grid array.
		Object[] recipe = ModLoader.recipes.get(ModLoader.recipes.size() - 1);
		assertEquals(type, ((ItemStack) recipe[0]).getData());
		Object[] grid = (Object[]) recipe[1];
		// Three rows, two more entries, then eight key and ingredient pairs: the first pair sits
		// at 5 and 6, the last key at 19.
		assertEquals(3 + 2 + 2 * 8, grid.length);
		assertEquals('1', grid[5]);
		assertSame(Block.GLASS, grid[6]);
		assertEquals('9', grid[19]);
	}

	@Test
	public void apiAddsACard() {
		int next = SensorCardMgr.getMaxSensorTypes();
		sensorCardData mine = card("Mine SensorModule");
		API.addSensorCard(mine, RECIPE);
		assertRegistered(mine, next);
	}

	@Test
	public void cardApiAddsACard() {
		int next = SensorCardMgr.getMaxSensorTypes();
		sensorCardData other = card("Other SensorModule");
		new CardAPI().addSensorCard(other, RECIPE);
		assertRegistered(other, next);
	}

	@Test
	public void disabledInTheConfigTheTypedOverloadAddsNothing() {
		Config.getConfigAsInt("card.Off", -1);
		int recipes = ModLoader.recipes.size();
		mod_norreRix.cardMgr.addSensorCard(card("Off"), RECIPE, 5);
		assertEquals(recipes, ModLoader.recipes.size());
	}

	@Test
	public void pastThe15thCardNothingIsAdded() {
		// Fills types up to 15 so the next add meets the limit; a count already at 16 skips the
		// loop.
		for (int i = SensorCardMgr.getMaxSensorTypes(); i <= 15; i++) API.addSensorCard(card("Card" + i), RECIPE);
		int recipes = ModLoader.recipes.size();
		API.addSensorCard(card("Card16"), RECIPE);
		assertTrue(TestServer.logged("Max custom sensor card limit reached."));
		assertEquals(recipes, ModLoader.recipes.size());
		assertEquals(16, SensorCardMgr.getMaxSensorTypes());
	}
}
