/*
 * Blocks taking a SuperBow from an anvil: any bow output whose display name equals a configured
 * BowName is cancelled, so renaming a plain bow to that name and repairing or renaming an existing
 * SuperBow are both stopped.
 */
package me.NorreVo.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;

public class rename implements Listener {
	
	static main plugin;
	public rename(main plugin) {
		rename.plugin = main.plugin;
		
	}
	
	
	@EventHandler
	public void renameevent(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if(inv instanceof AnvilInventory) {
			// Slot 2 is the anvil's result slot; clicks on the two input slots pass through.
			if(e.getSlot() == 2) {
				if(e.getCurrentItem().getType() == Material.BOW) {
					for(String bow : plugin.getConfig().getConfigurationSection("Bows").getKeys(false)) {
						String bowname = plugin.getConfig().getString("Bows." + bow + ".BowName");
						bowname = ChatColor.translateAlternateColorCodes('&', bowname);
						if(bowname.equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
							e.setCancelled(true);
							p.sendMessage(main.prefix + "§cYou can't rename a bow in a SuperBow or repair SuperBows!");
						}
					}
				}
			}
		}
		
		
	}
}
