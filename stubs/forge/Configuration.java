/* Stand-in for Forge's Configuration (Minecraft 1.2.5): a config file of categories holding key=value properties. */
package forge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

	public Configuration(File file) {
		this.file = file;
	}

	/** Reads the file, when there is one: "category {" lines open a category, "key=value" lines fill it. */
	public void load() {
		if (!file.exists()) return;
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			Map<String, Property> category = null;
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.endsWith("{")) category = category(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}")) category = null;
				else if (category != null && line.indexOf('=') > 0) {
					Property prop = new Property();
					prop.name = line.substring(0, line.indexOf('='));
					prop.value = line.substring(line.indexOf('=') + 1);
					category.put(prop.name, prop);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file)) {
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
				out.println(category.getKey() + " {");
				for (Property prop : category.getValue().values()) out.println("   " + prop.name + "=" + prop.value);
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	private Map<String, Property> category(String name) {
		Map<String, Property> category = categories.get(name);
		if (category == null) categories.put(name, category = new LinkedHashMap<String, Property>());
		return category;
	}

	/** The property of that key in the category, created with the default when missing. */
	public Property getOrCreateProperty(String key, String categoryName, String defaultValue) {
		Map<String, Property> category = category(categoryName);
		Property prop = category.get(key);
		if (prop == null) {
			prop = new Property();
			prop.name = key;
			prop.value = defaultValue;
			category.put(key, prop);
		}
		return prop;
	}

	public Property getOrCreateIntProperty(String key, String category, int defaultValue) {
		return getOrCreateProperty(key, category, Integer.toString(defaultValue));
	}

	public Property getOrCreateBooleanProperty(String key, String category, boolean defaultValue) {
		return getOrCreateProperty(key, category, Boolean.toString(defaultValue));
	}

	public Property getOrCreateBlockIdProperty(String key, int defaultId) {
		// Unlike Forge, which gives a new key a free block id when the default is already taken,
		// this stub stores the default without checking it.
		return getOrCreateIntProperty(key, "block", defaultId);
	}
}
