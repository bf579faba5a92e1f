// Stand-in for a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	/**
	 * Reads only author, not authors, and gives ["null"] when it is missing, where Bukkit gives an
	 * empty list.
	 */
	public List<String> getAuthors() {
		return List.of(String.valueOf(yml.get("author")));
	}
}
