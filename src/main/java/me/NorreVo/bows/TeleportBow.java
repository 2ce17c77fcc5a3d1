/*
 * Moves the shooter to where an arrow from the bow named in Bows.TeleportBow.BowName lands. On
 * launch the arrow is tagged "teleport" once the name, permission and main.isinblworld checks
 * pass, and an ender pearl is taken first when NeedsPearl is true. On hit, a tagged arrow shot by
 * a player is removed and its shooter is teleported to its location. Missing pearls or a blocked
 * world cancel the launch with a message.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

public class TeleportBow implements Listener {
	
	static main plugin;
	public TeleportBow(main plugin) {
		TeleportBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.TeleportBow.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.TeleportBow.use")) {
							if(!main.isinblworld(p)) {
								if(plugin.getConfig().getBoolean("Bows.TeleportBow.NeedsPearl")) {
									// Only presence is checked here. The loop below takes one
									// pearl, either reducing the first pearl stack or clearing the
									// slot of a single last pearl.
									if(p.getInventory().contains(Material.ENDER_PEARL)) {
										arrow.setCustomName("teleport");
										
										// take one ender pearl from the inventory
										int taken = 0;
										int cleared = 0;
										for (ItemStack stack : p.getInventory().getContents()) {
										    if(stack != null) {
										        if(stack.getType() == Material.ENDER_PEARL) {
										        	if(taken == 0) {
													int amount = stack.getAmount();
													if (amount <= 1) {
														for(int i = 0;i<36;i++) {
															if(cleared == 0) {
															if(p.getInventory().getItem(i) != null) {
												                ItemStack m = p.getInventory().getItem(i);
												                if (m.equals(stack)) {
												                    p.getInventory().setItem(i, null);
												                    p.updateInventory();
												                    cleared = 1;
												                }
															}
															}
														}
														} else {
														stack.setAmount(amount - 1);
														p.updateInventory();
														}
													taken = 1;
										        	}
										        }
										    }
										}
									} else {
										p.sendMessage(main.prefix + "§cYou need an Enderpearl to shoot with this bow!");
										e.setCancelled(true);
									}
								} else {
									arrow.setCustomName("teleport");
								}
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
	public void hit(ProjectileHitEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			// The tag is only ever set on player-shot arrows, and the cast below relies on this
			// check.
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				// Any exception while reading the tag or teleporting is swallowed by the empty
				// catch below.
				try {
					if(arrow.getCustomName() != null) {
						if(arrow.getCustomName().equalsIgnoreCase("teleport")) {
							arrow.remove();
							// The location carries the arrow's yaw and pitch, so the arrow's
							// facing replaces the player's own along with the position.
							Location hitloc = arrow.getLocation();
							p.teleport(hitloc);
						}
					}
				} catch (Exception e1) {
				}
			}
		}
	}
}
