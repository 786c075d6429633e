/*
 * Starts a server on the default config and checks in one pass what loading registers: names,
 * recipes, the sensor block, the controller's tile id, card states, the type count, the saved chip
 * id and the login channel.
 */
package norreRix;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ModLoader;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_norreRix;
import norreRix.api.sensorCardData;
import norreRix.shared.SensorCardMgr;
import norreRix.shared.TileEntitySensorController;
import forge.MessageManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoadTest {
	@BeforeClass
	public static void start() throws Exception {
		TestServer.start(null);
	}

	@Test
	public void loadRegistersItemsTilesCardsAndTheLoginChannel() throws Exception {
		assertEquals("Computer Redstone Chip", ModLoader.localizations.get("item.redstoneChip.0.name"));
		assertEquals("Transmitter Card [Red]", ModLoader.localizations.get("txcard_Red.name"));
		assertEquals("Remote Sensor", ModLoader.localizations.get("tile.computersensor.sensor.name"));
		assertEquals(21, ModLoader.recipes.size());
		assertTrue(ModLoader.blocks.contains(mod_norreRix.ComputerSensorBlock));

		// A fresh controller's saved tag must carry sensorcontroller as id and turn back into a
		// controller through TileEntity.c, which checks the tile registration both ways.
		NBTTagCompound nbt = new NBTTagCompound();
		new TileEntitySensorController().b(nbt);
		assertEquals("sensorcontroller", nbt.getString("id"));
		assertTrue(TileEntity.c(nbt) instanceof TileEntitySensorController);

		String[] enabled = { "World", "Inventory", "Proximity" };
		String[] disabled = { "Buildcraft", "IndustrialCraft2", "Forestry", "RedPower2", "EquivalentExchange", "APS", "Thaumcraft" };
		// Types 1 to 10: each name, stripped of its suffix, must be in one of the two lists and be
		// disabled exactly when it is in the second.
		for (int type = 1; type <= 10; type++) {
			sensorCardData card = SensorCardMgr.getCardDataByType(type);
			String module = card.getSensorCardTypeName().replace(" SensorModule", "");
			assertEquals(module, Arrays.asList(disabled).contains(module), card.isDisabled());
			assertTrue(module, Arrays.asList(disabled).contains(module) || Arrays.asList(enabled).contains(module));
		}
		assertEquals(11, SensorCardMgr.getMaxSensorTypes());
		assertTrue(new String(Files.readAllBytes(new File("config/norreRix.config").toPath())).contains("ComputerChip.id=1238"));

		// After a login, that connection must have exactly one channel registered, the mod's.
		EntityPlayer player = TestServer.server.login("Alex");
		assertArrayEquals(new String[] { "mod_norreRix" },
				MessageManager.getInstance().getRegisteredChannels(player.netServerHandler.networkManager));
	}
}
