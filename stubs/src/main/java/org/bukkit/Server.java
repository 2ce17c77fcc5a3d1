// Stand-in for the Bukkit server: loads a plugin from plugin.yml, dispatches commands and events, runs ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long tick;

	/** The server's folder holds plugins/<name>/ for each plugin's data. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/** Loads the plugin in a jar or classes folder through a loader of its own, and enables it. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException notInPlugin) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "" : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	/** Runs a command line; when the executor returns false, the sender gets the command's usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
				&& !command.getUsage().isEmpty()) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	public void schedule(Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(tick + delay, task));
	}

	/** Advances the given number of ticks, running each task when it comes due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
				if (task.getKey() <= tick) {
					tasks.remove(task);
					task.getValue().run();
				}
			}
		}
	}

	/**
	 * The player crafts a 3x3 grid, row by row: the matching recipe's result is offered through
	 * CraftItemEvent and handed to the player unless cancelled. Gives what the player got, or null.
	 */
	public ItemStack craft(Player player, Material... grid) {
		for (ShapedRecipe recipe : recipes) {
			boolean matches = true;
			for (int i = 0; i < 9; i++) {
				matches &= grid[i] == recipe.getIngredientMap().get(recipe.getShape()[i / 3].charAt(i % 3));
			}
			if (matches) {
				Inventory table = new Inventory(10, "Crafting");
				table.setItem(0, recipe.getResult());
				CraftItemEvent event = new CraftItemEvent(new InventoryView(player, table));
				pluginManager.callEvent(event);
				if (event.isCancelled()) {
					return null;
				}
				player.getInventory().addItem(table.getItem(0));
				return table.getItem(0);
			}
		}
		return null;
	}

	/** Starts with the plugin jar given, then runs each line of standard input as a console command until "stop". */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.loadPlugin(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.dispatchCommand(server.getConsoleSender(), line);
		}
	}
}
