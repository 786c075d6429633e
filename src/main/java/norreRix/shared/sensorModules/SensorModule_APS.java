/*
 * Sets up a module with two filtered readings over tile entities within two blocks, plus
 * TargetInfo.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads Buildcraft APS machines, identified by class name through reflection.
 */
public class SensorModule_APS extends BaseSensor implements ISensorCardModule {
	public SensorModule_APS() {
		super();
		this.name="APS SensorModule";
		this.shortName="APS";
		this.names=new String[]{"TargetInfo","FusionReactor","EnergyStorage"};
		this.targetFilterMap=new String[]{"","APS.TileEntities.TileEntityFusionReactor","APS.TileEntities.TileEntityEnergyStore"};
		this.fieldMap = new String[]{"","Power,Heat,Active","StoredPower,MaxPower"};
		this.sensorRange=2;

		// Called last because it sizes and fills the filters from targetFilterMap; where a named
		// class isn't loaded, that reading finds no targets.
		this.initTargetFilters();
	}
}
