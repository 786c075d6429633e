/*
 * Sets up a module with four filtered readings, storage, generator, machine and reactor, over
 * tiles within two blocks.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads IndustrialCraft2 machines, identified by class name through reflection.
 */
public class SensorModule_IC2 extends BaseSensor implements ISensorCardModule {
	public SensorModule_IC2() {
		super();
		this.name="IndustrialCraft2 SensorModule";
		this.shortName="IC2";
		this.names=new String[]{"TargetInfo","EnergyStorage","Generator","Machine","Reactor"};
		this.targetFilterMap=new String[]{"","ic2.common.TileEntityElectricBlock","ic2.common.TileEntityBaseGenerator","ic2.common.TileEntityElecMachine","ic2.common.TileEntityNuclearReactor"};
		// Five entries for five names; mode 4, Reactor, gives heat and output from reactor tiles,
		// each as a field name followed by its value.
		this.fieldMap = new String[]{"","energy,maxStorage,output","storage,production,fuel","energy,progress,maxEnergy","heat,output"};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
