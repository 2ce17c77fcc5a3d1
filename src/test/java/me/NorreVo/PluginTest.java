package me.NorreVo;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a fresh folder and loads the built plugin from its plugin.yml. */
abstract class PluginTest {
	@TempDir
	File folder;
	Server server;
	World world = new World("world");

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		server.loadPlugin(new File("target/classes"));
	}

	Path config() {
		return folder.toPath().resolve("plugins/SuperBows/config.yml");
	}

	String configText() throws IOException {
		return new String(Files.readAllBytes(config()), UTF_8);
	}

	/** Edits the config file on disk, as an admin would. */
	void editConfig(String from, String to) throws IOException {
		Files.write(config(), configText().replace(from, to).getBytes(UTF_8));
	}

	Player player(String... permissions) {
		return new Player(new Location(world, 0, 64, 0), permissions);
	}

	static ItemStack bow(String name) {
		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta meta = bow.getItemMeta();
		meta.setDisplayName(name);
		bow.setItemMeta(meta);
		return bow;
	}

	/** A player holding the named bow, with the permission and the items given. */
	Player archer(String bowName, String permission, ItemStack... items) {
		Player p = player(permission);
		p.getInventory().setItem(0, bow(bowName));
		p.getInventory().addItem(items);
		return p;
	}

	/** The player shoots the held bow, and the arrow lands at x 10, z 20. */
	Arrow shootAndLand(Player p) {
		Arrow arrow = p.launchProjectile(Arrow.class);
		arrow.teleport(new Location(world, 10, 64, 20));
		server.getPluginManager().callEvent(new ProjectileHitEvent(arrow));
		return arrow;
	}

	static int count(Player p, Material type) {
		int count = 0;
		for (ItemStack stack : p.getInventory().getContents()) {
			count += stack != null && stack.getType() == type ? stack.getAmount() : 0;
		}
		return count;
	}
}
