/*
 * Registers an empty mod class named mod_IC2, then starts the server once with a config that
 * enables reflect and asks for a taken chip id. Checks the moved id, the load priority, card
 * states and one reading from the reflect card.
 */
package norreRix;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.server.BaseMod;
import net.minecraft.server.ModLoader;
import net.minecraft.server.mod_norreRix;
import norreRix.api.sensorCardData;
import norreRix.shared.SensorCardMgr;
import norreRix.shared.TileEntitySensorController;

import org.junit.BeforeClass;
import org.junit.Test;

/** A config written before the start, with IndustrialCraft2 loaded before the mod. */
public class ConfigTest {
	/**
	 * Its class name is what getPriorities is expected to report.
	 */
	public static class mod_IC2 extends BaseMod {
		public String getVersion() {
			return "test";
		}

		public void load() {
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		ModLoader.loadMod(mod_IC2.class.getName());
		TestServer.start("general {\n   reflect=true\n}\nitem {\n   ComputerChip.id=264\n}\n");
	}

	@Test
	public void aTakenItemIdMovesToTheNextFreeOneAndIsSaved() throws Exception {
		// 264 is already used, per the log line, so the id moves to 267, and the file must be
		// rewritten with it.
		assertEquals(267, mod_norreRix.computerChipId);
		assertTrue(TestServer.logged("Item id:264 for Item:ComputerChip.id is already used by:item.diamond"));
		assertTrue(new String(Files.readAllBytes(new File("config/norreRix.config").toPath())).contains("ComputerChip.id=267"));
	}

	@Test
	public void aLoadedOptionalModIsListedAndEnablesItsCard() {
		assertEquals("after:mod_IC2", ((mod_norreRix) mod_norreRix.instance).getPriorities());
		assertFalse(SensorCardMgr.getCardDataByType(4).isDisabled());
		assertTrue(SensorCardMgr.getCardDataByType(3).isDisabled());
	}

	@Test
	public void reflectAddsTheMagicCardThatReadsANamedField() {
		sensorCardData magic = SensorCardMgr.getCardDataByType(11);
		assertEquals("Magic SensorModule", magic.getSensorCardTypeName());
		// The controller sits one block east of the queried point, inside range two; mode 1 with a
		// named field gives that name, then its value, 0.
		TestServer.world.setTileEntity(1, 64, 0, new TileEntitySensorController());
		assertArrayEquals(new Object[] { "transmitterSlot", 0 },
				magic.getCardModule().getReading(TestServer.world, 0, 64, 0, 1, new Object[] { "transmitterSlot" }));
	}
}
