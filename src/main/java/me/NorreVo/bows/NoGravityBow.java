/*
 * Shoots arrows that ignore gravity from the bow named in Bows.NoGravityBow.BowName, with optional
 * ammo and optional removal after a delay. shoot runs the name, permission and main.isinblworld
 * checks, turns gravity off, and asks removearrow to schedule a removal. When NeedsItem is true it
 * also takes one item of the configured type. removearrow schedules only when RemoveArrow is true,
 * so otherwise the arrow stays until it hits something.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class NoGravityBow implements Listener {
	
	/**
	 * Shared static plugin reference, used for config reads and as the owner of the scheduled
	 * removal task.
	 */
	static main plugin;
	public NoGravityBow(main plugin) {
		NoGravityBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			Arrow arrow = (Arrow) e.getEntity();
			if(arrow.getShooter() instanceof Player) {
				Player p = (Player)arrow.getShooter();
				String bowname = plugin.getConfig().getString("Bows.NoGravityBow.BowName");
				bowname = ChatColor.translateAlternateColorCodes('&', bowname);
				
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					if(p.getItemInHand().getItemMeta().getDisplayName().equals(bowname)) {
						if(p.hasPermission("SuperBows.NoGravityBow.use")) {
							if(!main.isinblworld(p)) {
								if(plugin.getConfig().getBoolean("Bows.NoGravityBow.NeedsItem")) {
									if(p.getInventory().contains(Material.getMaterial(plugin.getConfig().getInt("Bows.NoGravityBow.Item")))) {
										// With gravity off, the arrow flies straight until it hits
										// something or the task from removearrow removes it.
										arrow.setGravity(false);
										removearrow(arrow);
										
										// take one ammo item from the inventory
										int taken = 0;
										int cleared = 0;
										// Takes one ammo item: the first stack of the configured
										// type loses one, and taken stops any later stack from
										// being touched. A lone last item is removed by clearing
										// the first slot among 0 to 35 whose stack equals it. For
										// example, stacks of 1 and 8 leave only the 8.
										for (ItemStack stack : p.getInventory().getContents()) {
										    if(stack != null) {
										        if(stack.getType() == Material.getMaterial(plugin.getConfig().getInt("Bows.NoGravityBow.Item"))) {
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
										p.sendMessage(main.prefix + "§cYou need a(n) " + Material.getMaterial(plugin.getConfig().getInt("Bows.NoGravityBow.Item")) + " to shoot with this bow!");
										e.setCancelled(true);
									}
								} else {
									arrow.setGravity(false);
									removearrow(arrow);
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
	
	/**
	 * Schedules the arrow's removal RemoveAfterTicks server ticks later, so 100 ticks is about
	 * five seconds at the normal 20 ticks per second. The task runs even if the arrow has already
	 * landed.
	 */
	private void removearrow(Arrow arrow) {
		if(plugin.getConfig().getBoolean("Bows.NoGravityBow.RemoveArrow")) {
			new BukkitRunnable() {
				public void run() {
					
					if(arrow != null) {
						arrow.remove();
					}
					
				}
			}.runTaskLater(plugin, plugin.getConfig().getInt("Bows.NoGravityBow.RemoveAfterTicks"));
		}
	}
}
