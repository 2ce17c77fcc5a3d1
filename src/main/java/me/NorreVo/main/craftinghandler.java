/*
 * Cancels crafting of a configured SuperBow when the crafter lacks SuperBows.<key>.craft, matching
 * the result by display name against each BowName.
 */
package me.NorreVo.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class craftinghandler implements Listener{
	static main plugin;
	public craftinghandler(main plugin) {
		// Set from main.plugin, which main.onEnable assigns before constructing this listener.
		craftinghandler.plugin = main.plugin;
	}
	
	@EventHandler
	public void craftbows(CraftItemEvent e) {
		Player p = (Player) e.getWhoClicked();
		String cancel = main.prefix + "§cYou don't have permission to craft this SuperBow";
		if(e.getCurrentItem().getType() == Material.BOW) {
			for(String bow : plugin.getConfig().getConfigurationSection("Bows").getKeys(false)) {
				String bowname = plugin.getConfig().getString("Bows." + bow + ".BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				// If two sections share a BowName, both are checked and the message can be sent
				// twice.
				if(bowname.equals(e.getCurrentItem().getItemMeta().getDisplayName()) && !p.hasPermission("SuperBows." + bow + ".craft")) {
					e.setCancelled(true);
					p.sendMessage(cancel);
				}
			}
			
		}
	}
}
