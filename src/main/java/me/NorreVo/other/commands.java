/*
 * Handles the superbows command. With no arguments a player gets a help listing, and with one
 * argument a player can run the reload, getbows or showrecipes subcommand, while the console may
 * only reload. Reloading re-reads the config and replies with its ReloadMSG. The other two
 * subcommands pass the player to getbows and showrecipes, which open inventory menus.
 */
package me.NorreVo.other;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor{
	

	/**
	 * This field is static, so the value set by the newest instance is the one every static use
	 * sees; the constructor copies main's static plugin field, not the argument itself.
	 */
	static main plugin;
	public commands(main plugin){
		this.plugin = plugin.plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A different command name falls through to return false, which Bukkit answers with the
		// command's usage text, and so does a player who sends two or more arguments or an unknown
		// single subcommand.
		if(cmd.getName().equalsIgnoreCase("superbows")){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(args.length == 0){
					help(p);
				}else if(args.length == 1){
					if(args[0].equalsIgnoreCase("reload")){
						if(p.hasPermission("SuperBows.Reload")){
							// The config is reloaded from the file before it is saved, so edits made
							// on disk are kept, and the reply uses the reloaded ReloadMSG.
							plugin.reloadConfig();
							plugin.saveConfig();
							String reloadmsg = plugin.getConfig().getString("ReloadMSG");
							reloadmsg = ChatColor.translateAlternateColorCodes('&', reloadmsg);
							p.sendMessage(main.prefix + reloadmsg);
							return true;
						}else{
							p.sendMessage(main.prefix + main.noperm);
							return true;
						}
					}else if(args[0].equalsIgnoreCase("getbows")){
						getbows.getbowsmeth(p);
						return true;
					}else if(args[0].equalsIgnoreCase("showrecipes")){
						showrecipes.chooseinv(p);
						return true;
					}
				}
				}else{
					// Console senders skip permission checks and can only reload; any other
					// argument count or word gets the same refusal.
					if(args.length == 1){
						if(args[0].equalsIgnoreCase("reload")){
							plugin.reloadConfig();
							plugin.saveConfig();
							String reloadmsg = plugin.getConfig().getString("ReloadMSG");
							reloadmsg = ChatColor.translateAlternateColorCodes('&', reloadmsg);
							sender.sendMessage(main.prefix + reloadmsg);
							return true;
						}else{
							sender.sendMessage(main.prefix + "§cYou can't use any other SuperBow command then /SuperBows Reload in console!");	
							return true;	
						}
					}else{
						sender.sendMessage(main.prefix + "§cYou can't use any other SuperBow command then /SuperBows Reload in console!");
						return true;
					}
				}
			}
		return false;
	}
	/**
	 * Holders of SuperBows.Admin see all three subcommands; everyone else sees only ShowRecipes.
	 */
	public static void help(Player p){
		if(p.hasPermission("SuperBows.Admin")){
			p.sendMessage(main.prefix + "              §b==== §6SuperBows §b====");
			p.sendMessage(main.prefix);
			p.sendMessage(main.prefix + "§e§l§o/SuperBows Reload - Reloads the configurations");
			p.sendMessage(main.prefix);
			p.sendMessage(main.prefix + "§e§l§o/SuperBows GetBows - Gives you all of the available bows");
			p.sendMessage(main.prefix);
			p.sendMessage(main.prefix + "§e§l§o/SuperBows ShowRecipes - Shows you all the recipes for the bows");
		}else{
			p.sendMessage(main.prefix + "              §b==== §6SuperBows §b====");
			p.sendMessage(main.prefix);
			p.sendMessage(main.prefix + "§e§l§o/SuperBows ShowRecipes - Shows you all the recipes for the bows");
		}	
	}
}
