/*
 * Turns arrows from the bow named in Bows.TnTBow.BowName into lit TNT where they land. shoot
 * checks the item name, SuperBows.TnTBow.use and main.isinblworld, takes one TNT when NeedsTnT is
 * true, and tags the arrow "tnt". hit looks for that tag on player-shot arrows, removes the arrow
 * and spawns primed TNT with the configured fuse. A blocked world or missing TNT cancels the shot
 * with a message.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

public class TnTBow implements Listener {
	
	static main plugin;
	public TnTBow(main plugin) {
		TnTBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.TnTBow.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.TnTBow.use")) {
							if(!main.isinblworld(p)) {
								if(plugin.getConfig().getBoolean("Bows.TnTBow.NeedsTnT")) {
									// contains only checks that some TNT exists. The loop below
									// takes exactly one, from the first TNT stack in the
									// inventory.
									if(p.getInventory().contains(Material.TNT)) {
										arrow.setCustomName("tnt");
										
										// take one TNT from the inventory
										int taken = 0;
										int cleared = 0;
										for (ItemStack stack : p.getInventory().getContents()) {
										    if(stack != null) {
										        if(stack.getType() == Material.TNT) {
										        	if(taken == 0) {
													int amount = stack.getAmount();
													// A stack of one is removed by nulling the first
													// slot from 0 to 35 whose stack equals it. cleared
													// stops further slots from being emptied, so a
													// second identical single TNT stays.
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
										p.sendMessage(main.prefix + "§cYou need a TnT to shoot with this bow!");
										e.setCancelled(true);
									}
								} else {
									// With NeedsTnT false, every shot from the bow is tagged and
									// nothing is taken.
									arrow.setCustomName("tnt");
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
			if(arrow.getShooter() instanceof Player) {
				if(arrow.getCustomName() != null) {
					if(arrow.getCustomName().equalsIgnoreCase("tnt")) {
						arrow.remove();
						Location loc = arrow.getLocation();
						TNTPrimed tnt = (TNTPrimed) loc.getWorld().spawnEntity(loc, EntityType.PRIMED_TNT);
						// The fuse is in server ticks, so 80 gives about four seconds at 20 ticks
						// per second before the TNT goes off.
						int fuse = plugin.getConfig().getInt("Bows.TnTBow.FuseTimeInTicks");
						tnt.setFuseTicks(fuse);
					}
				}
			}
		}
	}
}
