/*
 * Starts the stub server once and reads sensor cards straight through their modules. Each test
 * places chests, mod tiles or entities in the shared world, then calls a card type's getReading at
 * y 64, z 0 and checks the flat arrays that come back, mostly alternating keys and values. Each
 * test works in its own x range (near 0, 20, 100, 200, 300 and 400), so tiles and entities left by
 * other tests stay out of its readings.
 */
package norreRix;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import eloraam.control.TileCPU;
import net.minecraft.server.Block;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.EntityZombie;
import net.minecraft.server.Item;
import net.minecraft.server.ItemArmor;
import net.minecraft.server.ItemInWorldManager;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntityChest;
import net.minecraft.server.World;
import net.minecraft.server.mod_norreRix;
import norreRix.api.ISensorCardModule;
import norreRix.shared.Config;
import norreRix.shared.SensorCardMgr;

import org.junit.BeforeClass;
import org.junit.Test;

public class SensorModuleTest {
	static World world;

	@BeforeClass
	public static void start() throws Exception {
		TestServer.start(null);
		world = TestServer.world;
	}

	/**
	 * Looks the module up by card type and reads at (x, 64, 0); a call with no extra arguments
	 * passes null, not an empty array.
	 */
	private static Object[] read(int type, int x, int mode, Object... args) {
		ISensorCardModule module = SensorCardMgr.getCardDataByType(type).getCardModule();
		return module.getReading(world, x, 64, 0, mode, args.length == 0 ? null : args);
	}

	private static TileEntityChest chest(int x) {
		TileEntityChest chest = new TileEntityChest();
		world.setTileEntity(x, 64, 0, chest);
		return chest;
	}

	@Test
	public void inventoryCardReadsAChest() {
		TileEntityChest chest = chest(1);
		chest.setItem(0, new ItemStack(Block.STONE, 64, 0));
		chest.setItem(1, new ItemStack(Block.DIRT, 10, 0));
		chest.setItem(5, new ItemStack(Item.DIAMOND, 1));
		assertEquals(Arrays.asList("name", TileEntityChest.class.getName(), "type", "TileEntityChest", "x", 1, "y", 64, "z", 0),
				Arrays.asList(read(2, 0, 0)));
		// Three slots are used, so 27 - 3 = 24 are empty, and the stacks add up to 64 + 10 + 1 =
		// 75 items.
		assertArrayEquals(new Object[] { "EmptySlots", 24, "UsedSlots", 3, "Size", 27, "TotalItems", 75 }, read(2, 0, 1));
		// With "any" and a key as arguments, only the matching key and value are returned.
		assertArrayEquals(new Object[] { "Size", 27 }, read(2, 0, 1, "any", "Size"));

		Object[] content = read(2, 0, 2);
		// Mode 2 lists slot and item pairs, so the even indices hold the used slot numbers in
		// order.
		assertEquals(Arrays.asList(0, 1, 5), Arrays.asList(content[0], content[2], content[4]));
		assertEquals("{name=item.diamond, id=264, damage=0, count=1}", content[5].toString());
		// Filtering by the item name leaves one pair: the diamond's slot 5 and its map.
		Object[] diamonds = read(2, 0, 2, "any", "item.diamond");
		assertEquals(2, diamonds.length);
		assertEquals(5, diamonds[0]);

		// An unknown mode does not throw; the first element is itself an array that holds the
		// error text.
		assertEquals("Undefined method:7", ((Object[]) read(2, 0, 7)[0])[0]);
	}

	@Test
	public void twoChestsSideBySideReadAsOneDoubleChest() {
		chest(21);
		chest(22);
		// The chest next to x 20 is joined with its neighbour at 22, so 27 + 27 = 54 slots are
		// reported.
		assertArrayEquals(new Object[] { "Size", 54 }, read(2, 20, 1, "any", "Size"));
		world.setTileEntity(21, 64, 2, new TileEntityChest());
		world.setTileEntity(22, 64, 2, new TileEntityChest());
		// A second pair two blocks along z is read too, which gives one Size pair per double
		// chest.
		assertArrayEquals(new Object[] { "Size", 54, "Size", 54 }, read(2, 20, 1, "any", "Size"));
	}

	@Test
	public void proximityCardReadsPlayersAndEntities() {
		EntityPlayer alex = TestServer.server.login("Alex");
		EntityPlayer steve = TestServer.server.login("Steve");
		alex.setPosition(100, 64, 3);
		steve.setPosition(104, 64, 0);
		steve.inventory.items[0] = new ItemStack(Item.STICK, 1);
		steve.inventory.armor[0] = new ItemStack(new ItemArmor(50, 3), 1);
		steve.expLevel = 7;
		EntityZombie zombie = new EntityZombie(world);
		zombie.setPosition(100, 70, 0);
		world.addEntity(zombie);

		// Read at (100, 64, 0): both players and the zombie six blocks above are in range, so
		// "name" appears three times.
		List all = Arrays.asList(read(10, 100, 1));
		assertTrue(all.containsAll(Arrays.asList("Alex", "Steve", "Zombie", "EntityZombie")));
		assertEquals(3, frequency(all, "name"));

		List players = Arrays.asList(read(10, 100, 2, "Players"));
		assertEquals(2, frequency(players, "name"));
		// Steve's entry runs level, type and health in that order; 7 is the expLevel set above and
		// 20 is the stub's maximum health.
		int s = players.indexOf("Steve");
		assertEquals(Arrays.asList("Steve", "level", 7, "type", "Player", "health", 20),
				players.subList(s, s + 7));
		// Only Steve holds an item, so heldItem appears once.
		assertEquals(1, frequency(players, "heldItem"));
		// The reading is made of flat key and value pairs, so its length is even.
		assertEquals(0, players.size() % 2);
		// The armour in Steve's first armour slot was built with armour value 3, which appears
		// thirteen places after his name.
		assertEquals(Arrays.asList("ArmorValue", 3, "heldItem", "item.stick"), players.subList(s + 13, s + 17));

		// A filter that matches nothing gives a single message instead of an empty array.
		assertArrayEquals(new Object[] { "No Available Targets." }, read(10, 100, 2, "Nothing"));
	}

	/**
	 * Counts the elements equal to o; o must not be null.
	 */
	private static int frequency(List list, Object o) {
		int n = 0;
		for (Object e : list) if (o.equals(e)) n++;
		return n;
	}

	@Test
	public void rightClickingWithTheProximityCardTakesAReadingAndTheBlankCardNone() {
		world.setTypeIdAndData(200, 64, 0, Block.STONE.id, 0);
		EntityPlayer steve = TestServer.server.login("Steve");
		// The log level is raised for the two clicks and reset to 0 after them. The log is kept
		// across tests, so the assertFalse below holds only while no earlier test has logged that
		// text.
		Config.loglevel = 1;
		ItemInWorldManager manager = new ItemInWorldManager();
		// The card is used first through IUseItemFirst, and its true answer ends the click before
		// the stone block or item placing is tried; the damage 0 card logs no proximity reading.
		assertTrue(manager.interact(steve, world, new ItemStack(mod_norreRix.ComputerSensorCard, 1, 0), 200, 64, 0, 1));
		assertFalse(TestServer.logged("Proximity readings:"));
		// The damage 10 card does log its readings, with the debug prefix checked below.
		manager.interact(steve, world, new ItemStack(mod_norreRix.ComputerSensorCard, 1, 10), 200, 64, 0, 1);
		Config.loglevel = 0;
		assertTrue(TestServer.logged("[DEBUG] [SENSORS] DEBUG Proximity readings:"));
	}

	@Test
	public void modCardsReadTheirMachinesByReflection() {
		world.setTileEntity(301, 64, 0, new TileCPU());
		// The values come from the TileCPU at 301, next to the read position.
		assertArrayEquals(new Object[] { "isRunning", true, "sliceCycles", 42, "totalMemory", 16384 }, read(6, 300, 5));
		chest(302);
		// Type 3 finds nothing it reads in the CPU or the chest, so it returns an empty array
		// rather than null.
		assertArrayEquals(new Object[0], read(3, 300, 1));
	}

	@Test
	public void worldCardGivesTheTargetInfoOfTheTilesAround() {
		chest(401);
		world.setTileEntity(399, 64, 0, new TileCPU());
		List info = Arrays.asList(read(1, 400, 0));
		// The two tiles lie on either side of x 400 and give ten entries each.
		assertEquals(2 * 10, info.size());
		assertTrue(info.containsAll(Arrays.asList("TileEntityChest", 401, "TileCPU", 399)));
	}
}
