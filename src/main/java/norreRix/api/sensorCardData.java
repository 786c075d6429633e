/*
 * Describes one sensor card type: its numeric type index, display name, config id and the module
 * that supplies its sensors. Getters fall back to the stored display name, -1 or "undefined" when
 * no module is set. Setters return this, so calls can be chained.
 */
package norreRix.api;

public class sensorCardData {
	public int sensorCardType = 0;
	public String sensorCardTypeName = "Blank Sensor Card"; //the name of the sensor card itself, fallback if module null
	public String name = "sensorcard.blank"; //the id of the sensor module in the config
	protected ISensorCardModule cardModule = null; //if this is blank then use the sensorCardTypeName
	public boolean isDisabled = false;

	public sensorCardData(String name, ISensorCardModule module) {
		this.sensorCardTypeName = name;
		this.cardModule = module;
		// The config id is built from the module's class name, e.g. a module class Foo_Bar gives
		// "card.Foo.Bar"; the module must be non-null here, since its class is read.
		this.name = "card."+this.cardModule.getClass().getSimpleName(); //default name
		if(this.name.indexOf("_") > 0) this.name = this.name.replaceAll("_", "."); //convert to uid name if needed
	}

	public sensorCardData() {
	}

	public sensorCardData(int type) {
		this.sensorCardType = type;
	}

	public int getTotalSensors() {
		// -1 marks a card without a module, which keeps it apart from a module that has zero
		// names.
		return (this.cardModule == null) ? -1 : this.cardModule.getNames().length;
	}

	public String getSensorCardTypeName() {
		if (this.cardModule != null)
			return this.cardModule.getModuleName();
		else
			return this.sensorCardTypeName;
	}

	public sensorCardData setSensorCardTypeName(String name) {
		this.sensorCardTypeName = name;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public sensorCardData setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Requires a module to be set, as getNames is called on it directly.
	 */
	public String[] getSensors() {
		return this.cardModule.getNames();
	}

	public String getSensorName(int type) {
		// Gives "undefined" when there is no module or when type is greater than the number of
		// names.
		if (this.cardModule != null && this.cardModule.getNames().length >= type) {
			return this.cardModule.getName(type);
		} else
			return "undefined";

	}

	public ISensorCardModule getCardModule() {
		return this.cardModule;
	}

	public sensorCardData setCardModule(ISensorCardModule cardModule) {
		this.cardModule = cardModule;
		return this;
	}

	public int getSensorCardType() {
		return this.sensorCardType;
	}

	public sensorCardData setSensorCardType(int sensorCardType) {
		this.sensorCardType = sensorCardType;
		return this;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public sensorCardData setDisabled() {
		this.isDisabled = true;
		return this;
	}
	public sensorCardData setEnabled() {
		this.isDisabled = false;
		return this;
	}
}
