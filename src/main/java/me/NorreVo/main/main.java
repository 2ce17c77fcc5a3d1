/*
 * Plugin entry point: onEnable sets the static plugin reference, registers the bow listeners plus
 * the crafting, anvil and recipe-display listeners, binds the superbows command, loads config
 * defaults, adds recipes, and caches the colored prefix and no-permission text in static fields.
 * The order matters because config and crafting copy main.plugin on first use and recipes need the
 * loaded Bows section. isinblworld lets other code test a player's world against the blacklist.
 */
package me.NorreVo.main;

import java.util.ArrayList;
import java.util.List;

import me.NorreVo.bows.DamageBow;
import me.NorreVo.bows.ExplosionBow;
import me.NorreVo.bows.FireworkBow;
import me.NorreVo.bows.NoGravityBow;
import me.NorreVo.bows.RapidBow;
import me.NorreVo.bows.SniperBow;
import me.NorreVo.bows.SnowBow;
import me.NorreVo.bows.TeleportBow;
import me.NorreVo.bows.TnTBow;
import me.NorreVo.other.commands;
import me.NorreVo.other.showrecipes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	public static main plugin;
	public static String prefix, noperm;
	
	public void onEnable() {
		// Must come first: the listener constructors, config and crafting all read main.plugin.
		plugin = this;
		
		//Registering eventhandlers
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new ExplosionBow(this), this);
		getServer().getPluginManager().registerEvents(new RapidBow(this),this);
		getServer().getPluginManager().registerEvents(new TeleportBow(this), this);
		getServer().getPluginManager().registerEvents(new NoGravityBow(this), this);
		getServer().getPluginManager().registerEvents(new SniperBow(this), this);
		getServer().getPluginManager().registerEvents(new DamageBow(this), this);
		getServer().getPluginManager().registerEvents(new craftinghandler(this), this);
		getServer().getPluginManager().registerEvents(new rename(this), this);
		getServer().getPluginManager().registerEvents(new showrecipes(this), this);
		getServer().getPluginManager().registerEvents(new TnTBow(this), this);
		getServer().getPluginManager().registerEvents(new SnowBow(this),this);
		getServer().getPluginManager().registerEvents(new FireworkBow(this), this);
		
		//Running command executor
		getCommand("superbows").setExecutor(new commands(plugin));
		
		//Loading the configs
		config.loadconfigs();
		
		
		//Adding SuperBows recipes
		crafting.addrecipes();
		
		//Setting up the prefix and no permissions
		prefix = getConfig().getString("Prefix");
		// prefix and noperm stay null until here; the listeners read them from these static fields
		// at event time.
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		noperm = getConfig().getString("NoPermissions");
		noperm = ChatColor.translateAlternateColorCodes('&', noperm);
		
		Bukkit.getConsoleSender().sendMessage(prefix + ChatColor.GREEN + "Plugin Enabled!" + ChatColor.GOLD + " Version: " + ChatColor.RED + this.getDescription().getVersion());
	}
	
	public static boolean isinblworld(Player p) {
		World w = p.getWorld();
		List<String> list = new ArrayList<>();
		try {
			list = plugin.getConfig().getStringList("WorldBlacklist");	
		} catch(Exception e) {}
		// True only when the world name is listed and the player lacks SuperBows.blacklist.bypass;
		// if reading the list throws, it stays empty and the result is false.
		if(list.contains(w.getName()) && !p.hasPermission("SuperBows.blacklist.bypass")) {
			return true;
		} else {
			return false;
		}
		
	}
}
