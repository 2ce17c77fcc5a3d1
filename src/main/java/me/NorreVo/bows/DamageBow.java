/*
 * Multiplies the damage of arrows shot from a bow whose display name matches
 * Bows.DamageBow.BowName. shoot marks a qualifying arrow by setting its custom name to "damage".
 * hit later looks for that name on the damaging arrow and scales the damage by
 * Bows.DamageBow.Damage. Both handlers read the config on each event.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/**
 * Arrows from the bow named in Bows.DamageBow.BowName deal Damage times their damage. The launch
 * handler tags the arrow and the damage handler reacts to that tag. It takes no ammo.
 */
public class DamageBow implements Listener {
	
	static main plugin;
	public DamageBow(main plugin) {
		DamageBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.DamageBow.BowName");
				// The config writes colours with &, but display names carry §, so the name is
				// translated before comparing. The comparison is case-sensitive, so "§8damagebow"
				// would not match.
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.DamageBow.use")) {
							// In a blacklisted world the launch is cancelled, so no arrow flies.
							// Without the permission the arrow flies untagged, as a plain arrow.
							if(!main.isinblworld(p)) {
								arrow.setCustomName("damage");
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
	
	@EventHandler
	public void hit(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getDamager();
			if(arrow.getCustomName() != null) {
				if(arrow.getCustomName().equalsIgnoreCase("damage")) {
					// The factor is read when the arrow hits. With Damage 3, a hit of 4 becomes
					// 12, as BowsTest checks.
					e.setDamage(e.getDamage() * plugin.getConfig().getDouble("Bows.DamageBow.Damage"));
				}
			}
		}
	}
}
