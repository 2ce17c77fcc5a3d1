/*
 * Opens a 54-slot chest titled §6Bows that holds one plain bow for each key under the config's
 * Bows section, named by that key's BowName with & colour codes translated.
 */
package me.NorreVo.other;

import me.NorreVo.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class getbows {
	
	/**
	 * This is read once when the class loads, so main.plugin must already be set before
	 * getbowsmeth first runs.
	 */
	static main plugin = main.plugin;
	public static void getbowsmeth(Player p){
		if(p.hasPermission("SuperBows.getbows")){
			Inventory inv = Bukkit.createInventory(null, 54, "§6Bows");
			
			for(String section : plugin.getConfig().getConfigurationSection("Bows").getKeys(false)){
				ItemStack bow = new ItemStack(Material.BOW);
				ItemMeta meta = bow.getItemMeta();
				String bowname = plugin.getConfig().getString("Bows." + section + ".BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				meta.setDisplayName(bowname);
				bow.setItemMeta(meta);
				inv.addItem(bow);
			}
			
			
			p.openInventory(inv);
			
		}else{
			p.sendMessage(main.prefix + main.noperm);
		}
	}
}
