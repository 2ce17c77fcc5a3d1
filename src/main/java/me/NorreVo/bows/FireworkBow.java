/*
 * Ties the named bow to a firework burst on landing. shoot tags the arrow only if the holder has
 * SuperBows.FireWorkBow.use and main.isinblworld is false, and hit looks for that tag. In a
 * blocked world the launch is cancelled and the player is told why.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Tags arrows shot from the bow named in Bows.Firework.BowName with the name "firework" and sets
 * off a firework where they land. Unlike the other bows, it takes no ammo.
 */
public class FireworkBow implements Listener {
	
	static main plugin;
	public FireworkBow(main plugin) {
		FireworkBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.Firework.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				// All checks sit in one condition, and if any of them fails the arrow flies as a
				// plain arrow with no message.
				if (p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(bowname) && p.hasPermission("SuperBows.FireWorkBow.use")) {
					if(!main.isinblworld(p)) {						
						arrow.setCustomName("firework");
					} else {
						e.setCancelled(true);
						p.sendMessage(main.prefix + "§cYou can't use SuperBows in this world!");
					}
				}
			}
		}
	}
	
	@EventHandler
	public void hit(ProjectileHitEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Location loc = arrow.getLocation();
				if(arrow.getCustomName() != null) {
					if(arrow.getCustomName().equalsIgnoreCase("firework")) {
						arrow.remove();
						// The spawned firework gets a single red effect and no power is set on it;
						// the edited meta takes effect by being passed back through
						// setFireworkMeta.
						Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
						FireworkMeta meta = firework.getFireworkMeta();
						meta.addEffect(FireworkEffect.builder().withColor(Color.RED).build());
						firework.setFireworkMeta(meta);
					}
				}
			}
		}
	}
}
