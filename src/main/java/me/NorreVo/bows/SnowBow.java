/*
 * Swaps arrows from the bow named in Bows.SnowBow.BowName for a snowball launched by the player.
 * After the name, permission and main.isinblworld checks, the arrow is removed and a Snowball is
 * launched in its place. With NeedsSnowBall set, a snowball must be in the inventory and one is
 * taken per shot. Without the permission the arrow flies unchanged.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

public class SnowBow implements Listener {
	
	static main plugin;
	public SnowBow(main plugin) {
		SnowBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.SnowBow.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.SnowBow.use")) {
							if(!main.isinblworld(p)) {
								if(plugin.getConfig().getBoolean("Bows.SnowBow.NeedsSnowBall")) {
									if(p.getInventory().contains(Material.SNOW_BALL)) {
										// The arrow is removed rather than the event being
										// cancelled. The snowball starts at the player with
										// launchProjectile's own speed, not the bow's draw force.
										arrow.remove();
										Snowball snowball = p.launchProjectile(Snowball.class);
										snowball.setShooter(p);
										
										// take one snowball from the inventory
										int taken = 0;
										int cleared = 0;
										// Finds the first snowball stack: above one it drops by
										// one, and at exactly one the first equal stack in slots 0
										// to 35 is set to null. taken keeps later stacks
										// untouched.
										for (ItemStack stack : p.getInventory().getContents()) {
										    if(stack != null) {
										        if(stack.getType() == Material.SNOW_BALL) {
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
										p.sendMessage(main.prefix + "§cYou need a Snowball to shoot with this bow!");
										e.setCancelled(true);
									}
								} else {
									// With no ammo needed, the swap is the same and the inventory
									// is left as it is.
									arrow.remove();
									Snowball snowball = p.launchProjectile(Snowball.class);
									snowball.setShooter(p);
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
}
