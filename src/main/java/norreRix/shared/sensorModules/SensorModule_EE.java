/*
 * Sets up a module whose collector, relay and condenser readings read the listed fields from
 * matching tiles within two blocks.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads EquivalentExchange machines, identified by class name through reflection.
 */
public class SensorModule_EE extends BaseSensor implements ISensorCardModule {
	public SensorModule_EE() {
		super();
		this.name="EquivalentExchange SensorModule";
		this.shortName="EE";
		this.names=new String[]{"TargetInfo","EnergyCollector","RelayStation","Condenser"};
		// A comma list lets a tile of any listed class pass, so all three collector classes feed
		// EnergyCollector.
		this.targetFilterMap=new String[]{"","ee.TileCollector,ee.TileCollector2,ee.TileCollector3","ee.TileRelay,ee.TileRelay2,ee.TileRelay3","ee.TileCondenser"};
		this.fieldMap = new String[]{"","kleinPoints,sunLevel","kleinPoints","eternalDensity,kleinPoints"};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
