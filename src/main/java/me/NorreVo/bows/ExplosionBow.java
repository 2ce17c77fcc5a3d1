/*
 * Makes arrows shot from the bow whose display name matches Bows.Explode.BowName blow up where
 * they land. The launch handler checks the held item's name, the permission and main.isinblworld,
 * optionally takes one ammo item, then tags the arrow with the custom name "explode". The hit
 * handler looks only for that tag, so the entity name is the one piece of state passed from launch
 * to landing. A blocked world or missing ammo cancels the launch, while a missing permission
 * leaves the arrow an ordinary one.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;

public class ExplosionBow implements Listener {
	
	/**
	 * Set in the constructor and read by both handlers for every config value, so it must be
	 * assigned before any event arrives.
	 */
	static main plugin;
	public ExplosionBow(main plugin) {
		ExplosionBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.Explode.BowName");
				// Turns & codes from the config into section-sign colour codes so the name can be
				// compared with the coloured display name on the item.
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.ExplosionBow.use")) {
							if(!main.isinblworld(p)) {
								if(plugin.getConfig().getBoolean("Bows.Explode.NeedsItem")) {
									// The ammo type is read as a numeric material id, and contains
									// only checks that at least one such item exists somewhere in
									// the inventory.
									if(p.getInventory().contains(Material.getMaterial(plugin.getConfig().getInt("Bows.Explode.Item")))) {
										arrow.setCustomName("explode");
										
										// take one ammo item from the inventory
										int taken = 0;
										int cleared = 0;
										// Only the first matching stack loses an item; taken blocks
										// all later stacks. A last single item is cleared from the
										// first of slots 0 to 35 that holds an equal stack.
										for (ItemStack stack : p.getInventory().getContents()) {
										    if(stack != null) {
										        if(stack.getType() == Material.getMaterial(plugin.getConfig().getInt("Bows.Explode.Item"))) {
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
										p.sendMessage(main.prefix + "§cYou need a(n) " + Material.getMaterial(plugin.getConfig().getInt("Bows.Explode.Item")) + " to shoot with this bow!");
										e.setCancelled(true);
									}
								} else {
									arrow.setCustomName("explode");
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
			if(arrow.getCustomName() != null) {
				// Matches ignoring case and does not check the shooter, so any arrow carrying this
				// name explodes, not only the ones tagged in shoot.
				if(arrow.getCustomName().equalsIgnoreCase("explode")) {
					arrow.remove();
					// Power is a config int widened to the float the API takes, and the two
					// booleans decide whether the blast lights fires and breaks blocks.
					arrow.getLocation().getWorld().createExplosion(arrow.getLocation().getX(), arrow.getLocation().getY(), arrow.getLocation().getZ(), plugin.getConfig().getInt("Bows.Explode.ExplodePower"), plugin.getConfig().getBoolean("Bows.Explode.SetsFire"), plugin.getConfig().getBoolean("Bows.Explode.DestroysBlocks"));
				}
			}
		}
	}
}
