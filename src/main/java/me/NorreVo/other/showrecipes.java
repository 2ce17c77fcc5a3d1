/*
 * Shows the configured bow recipes in chest menus: chooseinv opens a menu with one named bow per
 * Bows key, and a click on one of those bows opens a second chest laying out that bow's 3x3
 * recipe. invclick links the two steps by matching the clicked item's display name back to a
 * config key. It also cancels clicks in any inventory whose title contains SuperBows, so both
 * views stay read-only. The static plugin field must be set by constructing this listener before
 * chooseinv or invclick run.
 */
package me.NorreVo.other;

import java.util.ArrayList;
import java.util.List;

import me.NorreVo.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class showrecipes implements Listener{
	static main plugin;
	public showrecipes(main plugin){
		this.plugin = plugin.plugin;
	}
	/**
	 * Builds the same bow list as getbows, but under the recipe-menu title that invclick looks
	 * for.
	 */
	public static void chooseinv(Player p){
		if(p.hasPermission("SuperBows.showrecipes")){
			Inventory inv = Bukkit.createInventory(null, 54, "§6SuperBows Recipes");
			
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
	
	@EventHandler
	public void invclick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		// This catches both the menu and every recipe view, since recipe titles start with
		// SuperBows as well.
		if(e.getInventory().getName().contains("SuperBows")){
			e.setCancelled(true);
		}
		
			// Any exception here, such as a click on an empty slot or a malformed Recipe entry in
			// getrecipe, is swallowed, and the click does nothing beyond the cancel above.
			try{
				if(e.getInventory().getName().equalsIgnoreCase("§6SuperBows Recipes")){
					String section = null;
					
					for(String bow : plugin.getConfig().getConfigurationSection("Bows").getKeys(false)){
						String bowname = plugin.getConfig().getString("Bows." + bow + ".BowName");
						bowname = ChatColor.translateAlternateColorCodes('&', bowname);
						// The last configured bow whose translated name equals the clicked item's
						// name wins. With no match, section stays null.
						if(bowname.equals(e.getCurrentItem().getItemMeta().getDisplayName())){
							section = bow;
						}
					}
					String title = "§6SuperBows " + e.getCurrentItem().getItemMeta().getDisplayName();
					Inventory recipe = Bukkit.createInventory(null, 54, title);
					getrecipe(p, recipe, section);
					
				}else{return;}
			}catch(Exception er){
				return;
			}
		
		
		
	}
	
	public static void getrecipe(Player p, Inventory recipe, String section){

		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta meta = bow.getItemMeta();
		String bowname = plugin.getConfig().getString("Bows." + section + ".BowName");
		bowname = ChatColor.translateAlternateColorCodes('&', bowname);
		meta.setDisplayName(bowname);
		bow.setItemMeta(meta);
		
		
		// Recipe must hold at least three lines of comma-separated numeric material IDs; a line
		// like "1,2,3" splits into ["1","2","3"], while a line without a comma leaves its list
		// empty and get(0) below throws.
		List<String> recipelist = plugin.getConfig().getStringList("Bows." + section + ".Recipe");

		String firstline = recipelist.get(0);
		String secondline = recipelist.get(1);
		String thirdline = recipelist.get(2);
		ArrayList<String> firstargs = new ArrayList<String>();
		ArrayList<String> secondargs = new ArrayList<String>();
		ArrayList<String> thirdargs = new ArrayList<String>();
		
		if(firstline.contains(",")){
			for(String s : firstline.split(",")){
				firstargs.add(s.replace(",", ""));
			}
		}
		if(secondline.contains(",")){
			for(String s : secondline.split(",")){
				secondargs.add(s.replace(",", ""));
			}
		}
		if(thirdline.contains(",")){
			for(String s : thirdline.split(",")){
				thirdargs.add(s.replace(",", ""));
			}
		}


		ItemStack stack1 = new ItemStack(Material.getMaterial(Integer.valueOf(firstargs.get(0))));
		ItemStack stack2 = new ItemStack(Material.getMaterial(Integer.valueOf(firstargs.get(1))));
		ItemStack stack3 = new ItemStack(Material.getMaterial(Integer.valueOf(firstargs.get(2))));
		
		ItemStack stack4 = new ItemStack(Material.getMaterial(Integer.valueOf(secondargs.get(0))));
		ItemStack stack5 = new ItemStack(Material.getMaterial(Integer.valueOf(secondargs.get(1))));
		ItemStack stack6 = new ItemStack(Material.getMaterial(Integer.valueOf(secondargs.get(2))));
		
		ItemStack stack7 = new ItemStack(Material.getMaterial(Integer.valueOf(thirdargs.get(0))));
		ItemStack stack8 = new ItemStack(Material.getMaterial(Integer.valueOf(thirdargs.get(1))));
		ItemStack stack9 = new ItemStack(Material.getMaterial(Integer.valueOf(thirdargs.get(2))));
		
		
		// Slot index is row*9+column in the 9-wide chest, so 12, 21 and 30 are column 3 of rows 1
		// to 3, and the grid fills columns 3 to 5.
		recipe.setItem(12, stack1);
		recipe.setItem(13, stack2);
		recipe.setItem(14, stack3);
		
		recipe.setItem(21, stack4);
		recipe.setItem(22, stack5);
		recipe.setItem(23, stack6);
		
		recipe.setItem(30, stack7);
		recipe.setItem(31, stack8);
		recipe.setItem(32, stack9);

		
		p.getOpenInventory().close();
		p.openInventory(recipe);
	}
	
}
