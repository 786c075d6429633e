/*
 * Sets up a module whose engine, tank and quarry readings read the listed fields from tiles of one
 * class within two blocks.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads Buildcraft machines, identified by class name through reflection.
 */
public class SensorModule_BC extends BaseSensor implements ISensorCardModule {
	public SensorModule_BC() {
		super();
		this.name="Buildcraft SensorModule";
		this.shortName="BC";
		this.names=new String[]{"TargetInfo","Engine","Tank","Quarry"};
		this.targetFilterMap=new String[]{"","buildcraft.energy.TileEngine","buildcraft.factory.TileTank","buildcraft.factory.TileQuarry"};
		// Entries line up by index with names: Quarry, index 3, reports isDigging and the target
		// coordinates.
		this.fieldMap = new String[]{"","isActive,energy,heat","liquidId,stored","isDigging,targetX,targetY,targetZ"};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
