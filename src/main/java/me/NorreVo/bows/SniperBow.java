/*
 * Speeds up arrows shot from a bow whose display name matches Bows.SniperBow.BowName by scaling
 * the arrow's launch velocity. It checks the same held name, permission and world as DamageBow
 * before acting.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/**
 * Arrows from the bow named in Bows.SniperBow.BowName fly ArrowSpeed times as fast. It takes no
 * ammo.
 */
public class SniperBow implements Listener {
	
	static main plugin;
	public SniperBow(main plugin) {
		SniperBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.SniperBow.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.SniperBow.use")) {
							if(!main.isinblworld(p)) {
								// Multiplying the vector keeps its direction and scales its
								// length. With ArrowSpeed 2.5, a velocity of length 3 becomes 7.5,
								// and a factor below 1 would slow the arrow.
								arrow.setVelocity(arrow.getVelocity().multiply(plugin.getConfig().getDouble("Bows.SniperBow.ArrowSpeed")));
							} else {
								p.sendMessage(main.prefix + "§cYou can't use SuperBows in this world!");
								e.setCancelled(true);
							}
						}
					}
				}
			}
		}
	}
}
