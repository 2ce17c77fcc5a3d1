/*
 * Checks what enabling the plugin does, first on a fresh folder and then on a restart. On a fresh
 * start it writes the default config, adds one recipe per bow and greets the console. A later
 * start must keep the values an admin edited.
 */
package me.NorreVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {
	@Test
	void enableWritesDefaultsAddsRecipesAndGreetsTheConsole() {
		FileConfiguration config = FileConfiguration.loadConfiguration(config().toFile());
		assertEquals("&6[SuperBows] ", config.getString("Prefix"));
		assertEquals(2.5, config.getDouble("Bows.SniperBow.ArrowSpeed"));
		assertEquals(3, config.getInt("Bows.DamageBow.Damage"));
		assertEquals("[testworld, testworld2]", config.getStringList("WorldBlacklist").toString());
		// Each key under Bows yields one recipe while CanCraft keeps its default of true.
		assertEquals(config.getConfigurationSection("Bows").getKeys(false).size(), server.getRecipes().size());
		assertTrue(server.getConsoleSender().getMessages().contains("§6[SuperBows] §aPlugin Enabled!§6 Version: §c1.0"));
	}

	@Test
	void aLaterStartKeepsTheUsersValues() throws Exception {
		editConfig("Prefix: '&6[SuperBows] '", "Prefix: '&2[Bows] '");
		editConfig("CanCraft: true", "CanCraft: false");
		// A second server on the same folder acts as a restart. With CanCraft set to false no
		// recipes are added, and the edited prefix shows in the greeting.
		Server restarted = new Server(folder);
		restarted.loadPlugin(new File("target/classes"));
		assertEquals(0, restarted.getRecipes().size());
		assertTrue(restarted.getConsoleSender().getMessages().get(0).startsWith("§2[Bows] §aPlugin Enabled!"));
		// The file still begins with its header comment, so the restart kept the file's text
		// instead of rewriting it bare.
		assertTrue(configText().startsWith("# SuperBows Plugin (Version 1.0)"));
	}
}
