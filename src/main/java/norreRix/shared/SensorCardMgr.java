/*
 * Keeps the static table of sensor card types, indexed by the type number that a card stack holds
 * as its damage. Constructing a manager allocates the table, so this must happen before any card
 * is added or looked up. Adding a card asks the config for its slot, with the next free index as
 * the default. The card is stored in that slot, the index is written into it, and it is then
 * registered with mod_norreRix; a negative slot from the config leaves the card out. The table and
 * counter are static, but the size limit is per instance.
 */
package norreRix.shared;

import norreRix.api.sensorCardData;

import net.minecraft.server.mod_norreRix;

public class SensorCardMgr {
	public int MAX_AVAILABLE_SENSOR_CARDS = 16;
	public static sensorCardData[] sensorCardTypes;
	private static int nextAvailableIdx = 1; //0 is blank sensor

	public void addSensorCard(sensorCardData cardData, Object[] extra) {
		// With 16 slots and slot 0 reserved, automatic numbering covers indices 1 to 15 only.
		if (nextAvailableIdx > MAX_AVAILABLE_SENSOR_CARDS - 1) {
			Utils.logError("norreRix: Max custom sensor card limit reached.");
			Utils.logDebug("norreRix: cannot add sensor card:"
					+ cardData.getSensorCardTypeName());
			return;
		}
		Config conf = mod_norreRix.getConf();
		int cardIdx = conf.getOrSetSensorCardId(cardData.getName(),
				nextAvailableIdx);
		if (cardIdx < 0) {
			Utils.logDebug("SensorModule " + cardData.name
					+ " is disabled. (by config)");
			return;
		}
		sensorCardTypes[cardIdx] = cardData;
		sensorCardTypes[cardIdx].setSensorCardType(cardIdx); //store the assigned index in the card
		// Only a card that took the default slot advances the counter; e.g. with the counter at 3,
		// a card configured to slot 7 leaves it at 3.
		if (cardIdx == nextAvailableIdx) {
			nextAvailableIdx++;
		}
		mod_norreRix.addSensorCard(cardData, extra, cardIdx);
	}

	public void addSensorCard(sensorCardData cardData, Object[] extra, int type) {
		// type is only checked against the table size; the slot actually used comes from the
		// config's general section under the card's name, with the next free index as the default.
		if (type > MAX_AVAILABLE_SENSOR_CARDS-1) {
			Utils.logError("norreRix: Max custom sensor card limit reached.");
			Utils.logDebug("norreRix: cannot add sensor card:"
					+ cardData.getSensorCardTypeName());
			return;
		}
		Config conf = mod_norreRix.getConf();
		int cardIdx = conf.getConfigAsInt(cardData.getName(), nextAvailableIdx);
		if (cardIdx < 0) {
			Utils.logDebug("SensorModule " + cardData.name
					+ " is disabled. (by config)");
			return;
		}
		sensorCardTypes[cardIdx] = cardData;
		sensorCardTypes[cardIdx].setSensorCardType(cardIdx);

		if (cardIdx == nextAvailableIdx) {
			nextAvailableIdx++;
		}
		mod_norreRix.addSensorCard(cardData, extra, cardIdx);
	}

	public static int getTotalSensors(int type) {
		// Negative types return 0 before any lookup.
		if (type < 0)
			return 0;
		if (SensorCardMgr.getCardDataByType(type) != null) {
			return SensorCardMgr.getCardDataByType(type).getTotalSensors();
		}
		return 0;
	}

	public static int getMaxSensorTypes() {
		return nextAvailableIdx;
	}

	public static sensorCardData getCardDataByType(int type) {
		// A type at or past the table length falls back to entry 0, the blank card's slot.
		if (sensorCardTypes == null || sensorCardTypes.length <= type) {
			return sensorCardTypes[0];
		} else {
			return sensorCardTypes[type];
		}
	}

	public SensorCardMgr() {
		sensorCardTypes = new sensorCardData[MAX_AVAILABLE_SENSOR_CARDS];
	}
}
