/*
 * Builds one shaped crafting recipe per key under Bows, producing a bow whose display name is the
 * color-translated BowName, and registers it with the server when that section's CanCraft is true.
 * It must run after config.loadconfigs because it reads the Bows section, and the display name it
 * sets is what craftinghandler and rename later match on.
 */
package me.NorreVo.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class crafting {
	static main plugin = main.plugin;
	
	public static void addrecipes() {
		// getKeys(false) yields only the direct child keys, one per bow type.
		for(String section : plugin.getConfig().getConfigurationSection("Bows").getKeys(false) ) {
			//Setting up the crafting recipe for each configured bow
				ItemStack bow = new ItemStack(Material.BOW);
				ItemMeta meta = bow.getItemMeta();
				String bowname = plugin.getConfig().getString("Bows." + section + ".BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				meta.setDisplayName(bowname);
				bow.setItemMeta(meta);
				
				
				List<String> recipelist = plugin.getConfig().getStringList("Bows." + section + ".Recipe");
				
				// The Recipe list needs at least three entries; any beyond the third are ignored.
				String firstline = recipelist.get(0);
				String secondline = recipelist.get(1);
				String thirdline = recipelist.get(2);
				
				ArrayList<String> firstargs = new ArrayList<String>();
				ArrayList<String> secondargs = new ArrayList<String>();
				ArrayList<String> thirdargs = new ArrayList<String>();
				
				
				//Splitting the line by ','
					//First Line
					if(firstline.contains(",")) {
						// A row without a comma leaves its list empty, and a row with fewer than
						// three fields makes a later get throw; fields past the third are ignored.
						String[] split = firstline.split(",");
						for(String arg : split) {
							firstargs.add(arg.replace(",", ""));
						}
					}
					//Second Line
					if(secondline.contains(",")) {
						String[] split = secondline.split(",");
						for(String arg : split) {
							secondargs.add(arg.replace(",", ""));
						}
					}
					//Third Line
					if(thirdline.contains(",")) {
						String[] split = thirdline.split(",");
						for(String arg : split) {
							thirdargs.add(arg.replace(",", ""));
						}
					}
					
				//----------------------------------------
				
				//Adding the shapedrecipe
				ShapedRecipe recipe = new ShapedRecipe(bow);
				recipe.shape("ABC","DEF","GHI");
				// Each field goes through Integer.valueOf, so spaces or non-numbers throw
				// NumberFormatException; e.g. the row "46,261,46" sets A, B and C from 46, 261 and
				// 46.
				recipe.setIngredient('A', Material.getMaterial(Integer.valueOf(firstargs.get(0))));
				recipe.setIngredient('B', Material.getMaterial(Integer.valueOf(firstargs.get(1))));
				recipe.setIngredient('C', Material.getMaterial(Integer.valueOf(firstargs.get(2))));
				recipe.setIngredient('D', Material.getMaterial(Integer.valueOf(secondargs.get(0))));
				recipe.setIngredient('E', Material.getMaterial(Integer.valueOf(secondargs.get(1))));
				recipe.setIngredient('F', Material.getMaterial(Integer.valueOf(secondargs.get(2))));
				recipe.setIngredient('G', Material.getMaterial(Integer.valueOf(thirdargs.get(0))));
				recipe.setIngredient('H', Material.getMaterial(Integer.valueOf(thirdargs.get(1))));
				recipe.setIngredient('I', Material.getMaterial(Integer.valueOf(thirdargs.get(2))));
				//--------------------------------------
				if(plugin.getConfig().getBoolean("Bows." + section + ".CanCraft")) {
					// The recipe is built for every section but handed to the server only when
					// CanCraft is true.
					Bukkit.addRecipe(recipe);
				}
				
		}
	}
}
