/*
 * Registers the plugin's default settings: a chat prefix and messages, a world blacklist, and one
 * section under Bows per bow type holding its display name, options, a CanCraft switch and a
 * three-row Recipe. With copyDefaults on, saving writes only the keys the file lacks and keeps
 * values already set on the server, then the file is read back so later reads see the merged
 * result. The Bows keys and their BowName and Recipe entries are what crafting.addrecipes,
 * craftinghandler and rename read, so a new bow type needs its section here.
 */
package me.NorreVo.main;

import java.util.ArrayList;

public class config {
	/**
	 * Copied from main.plugin when this class is first loaded, so loadconfigs must not be reached
	 * before main.onEnable has assigned main.plugin, or this stays null.
	 */
	static main plugin = main.plugin;
	
	public static void loadconfigs() {
		// Without copyDefaults the addDefault values would only act as in-memory fallbacks and
		// saveConfig would not write them to the file.
		plugin.getConfig().options().copyDefaults(true);
		plugin.getConfig().options().copyHeader(true);
		plugin.getConfig().options().header("SuperBows Plugin (Version " + plugin.getDescription().getVersion() + ") by PluginAuthor. https://plugins.example/members/plugin-author/");
		plugin.getConfig().addDefault("Prefix", "&6[SuperBows] ");
		plugin.getConfig().addDefault("ReloadMSG", "&aSuccessfully reloaded the configurations!");
		plugin.getConfig().addDefault("NoPermissions", "&cYou dont have the permissions for this!");
		
		ArrayList<String> worlds = new ArrayList<String>();
		worlds.add("testworld");
		worlds.add("testworld2");
		// Worlds named here are checked by main.isinblworld; these two entries are just what a
		// fresh file starts with.
		plugin.getConfig().addDefault("WorldBlacklist", worlds);
		
		//ExplosionBow Configurations
		plugin.getConfig().addDefault("Bows.Explode.BowName", "&cExplosion Bow");
		plugin.getConfig().addDefault("Bows.Explode.ExplodePower", 5);
		plugin.getConfig().addDefault("Bows.Explode.SetsFire", true);
		plugin.getConfig().addDefault("Bows.Explode.DestroysBlocks", true);
		plugin.getConfig().addDefault("Bows.Explode.NeedsItem", true);
		plugin.getConfig().addDefault("Bows.Explode.Item", 46);
		// The section key, here Explode, also forms the craft permission SuperBows.Explode.craft
		// that craftinghandler checks.
		plugin.getConfig().addDefault("Bows.Explode.CanCraft", true);
		ArrayList<String> recipeexplode = new ArrayList<String>();
		// Each Recipe is three strings, one per crafting-grid row, each holding three
		// comma-separated numeric item IDs; crafting.addrecipes maps them left to right, top to
		// bottom, onto the letters A to I, so this first row fills A, B and C.
		recipeexplode.add("46,46,46");
		recipeexplode.add("46,261,46");
		recipeexplode.add("46,46,46");
		plugin.getConfig().addDefault("Bows.Explode.Recipe", recipeexplode);
		
		//RapidBow Configurations
		plugin.getConfig().addDefault("Bows.RapidFire.BowName", "&eRapidFire Bow");
		plugin.getConfig().addDefault("Bows.RapidFire.CanCraft", true);
		ArrayList<String> reciperapid = new ArrayList<String>();
		reciperapid.add("353,287,353");
		reciperapid.add("353,261,353");
		reciperapid.add("353,287,353");
		plugin.getConfig().addDefault("Bows.RapidFire.Recipe", reciperapid);
		
		//TeleportBow Configurations
		plugin.getConfig().addDefault("Bows.TeleportBow.BowName", "&5Teleport Bow");
		plugin.getConfig().addDefault("Bows.TeleportBow.NeedsPearl", true);
		plugin.getConfig().addDefault("Bows.TeleportBow.CanCraft", true);
		ArrayList<String> recipeteleport = new ArrayList<String>();
		recipeteleport.add("368,381,368");
		recipeteleport.add("381,261,381");
		recipeteleport.add("368,381,368");
		plugin.getConfig().addDefault("Bows.TeleportBow.Recipe", recipeteleport);
		
		//NoGravityBow Configurations
		plugin.getConfig().addDefault("Bows.NoGravityBow.BowName", "&bNoGravity Bow");
		plugin.getConfig().addDefault("Bows.NoGravityBow.NeedsItem", true);
		plugin.getConfig().addDefault("Bows.NoGravityBow.Item", 288);
		plugin.getConfig().addDefault("Bows.NoGravityBow.RemoveArrow", true);
		plugin.getConfig().addDefault("Bows.NoGravityBow.RemoveAfterTicks", 100);
		plugin.getConfig().addDefault("Bows.NoGravityBow.CanCraft", true);
		ArrayList<String> recipenogravity = new ArrayList<String>();
		recipenogravity.add("288,288,288");
		recipenogravity.add("288,261,288");
		recipenogravity.add("288,288,288");
		plugin.getConfig().addDefault("Bows.NoGravityBow.Recipe", recipenogravity);
		
		//SniperBow Configurations
		plugin.getConfig().addDefault("Bows.SniperBow.BowName", "&aSniper Bow");
		plugin.getConfig().addDefault("Bows.SniperBow.ArrowSpeed", 2.5);
		plugin.getConfig().addDefault("Bows.SniperBow.CanCraft", true);
		ArrayList<String> recipesniper = new ArrayList<String>();
		recipesniper.add("331,331,331");
		recipesniper.add("348,261,348");
		recipesniper.add("331,331,331");
		plugin.getConfig().addDefault("Bows.SniperBow.Recipe", recipesniper);
		
		//DamageBow Configurations
		plugin.getConfig().addDefault("Bows.DamageBow.BowName", "&8DamageBow");
		plugin.getConfig().addDefault("Bows.DamageBow.Damage", 3);
		plugin.getConfig().addDefault("Bows.DamageBow.CanCraft", true);
		ArrayList<String> recipedamagebow = new ArrayList<String>();
		recipedamagebow.add("49,48,49");
		recipedamagebow.add("48,261,48");
		recipedamagebow.add("49,48,49");
		plugin.getConfig().addDefault("Bows.DamageBow.Recipe", recipedamagebow);
		
		//TnTBow Configurations
		plugin.getConfig().addDefault("Bows.TnTBow.BowName", "&4TnT&eBow");
		plugin.getConfig().addDefault("Bows.TnTBow.NeedsTnT", true);
		plugin.getConfig().addDefault("Bows.TnTBow.FuseTimeInTicks", 20);
		plugin.getConfig().addDefault("Bows.TnTBow.CanCraft", true);
		ArrayList<String>recipetntbow = new ArrayList<String>();
		recipetntbow.add("46,289,46");
		recipetntbow.add("289,261,289");
		recipetntbow.add("46,289,46");
		plugin.getConfig().addDefault("Bows.TnTBow.Recipe", recipetntbow);
		
		//SnowBow Configurations
		plugin.getConfig().addDefault("Bows.SnowBow.BowName", "&bSnowBow");
		plugin.getConfig().addDefault("Bows.SnowBow.NeedsSnowBall", true);
		plugin.getConfig().addDefault("Bows.SnowBow.CanCraft",true);
		ArrayList<String> recipesnowbow = new ArrayList<String>();
		recipesnowbow.add("332,80,332");
		recipesnowbow.add("80,261,80");
		recipesnowbow.add("332,80,332");
		plugin.getConfig().addDefault("Bows.SnowBow.Recipe", recipesnowbow);
		
		//FireworkBow Configurations
		plugin.getConfig().addDefault("Bows.Firework.BowName", "&dFirework Bow");
		plugin.getConfig().addDefault("Bows.Firework.CanCraft", true);
		ArrayList<String> recipefireworkbow = new ArrayList<String>();
		recipefireworkbow.add("289,339,289");
		recipefireworkbow.add("339,261,339");
		recipefireworkbow.add("289,339,289");
		plugin.getConfig().addDefault("Bows.Firework.Recipe", recipefireworkbow);
		
		
		// Saving before reloading persists any defaults the file lacked; the reload then reads the
		// file back so getConfig reflects what is on disk.
		plugin.saveConfig();
		plugin.reloadConfig();
	}
}
