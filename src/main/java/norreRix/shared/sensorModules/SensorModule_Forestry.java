/*
 * Sets up a module whose engine and machine readings read fields from matching tiles within two
 * blocks.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads Forestry machines, identified by class name through reflection.
 */
public class SensorModule_Forestry extends BaseSensor implements ISensorCardModule {
	public SensorModule_Forestry() {
		super();
		this.name="Forestry SensorModule";
		this.shortName="Forestry";
		this.names=new String[]{"TargetInfo","Engine","Machine"};
		this.targetFilterMap=new String[]{"","forestry.core.TileEngine","forestry.core.TileMachine"};
		// Machine, index 2, reads only isActive; mode 0 lists name, type and position rather than
		// fields.
		this.fieldMap = new String[]{"","storedEnergy,heat,isActive","isActive"};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
