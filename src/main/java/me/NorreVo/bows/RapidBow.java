/*
 * Fires an arrow at once on every right-click with the bow named in Bows.RapidFire.BowName,
 * skipping the usual draw. The interaction is cancelled, the bow takes one point of durability and
 * one arrow is taken from the inventory. Nothing is fired if the player has no arrows.
 */
package me.NorreVo.bows;

import me.NorreVo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class RapidBow implements Listener {
	
	static main plugin;
	public RapidBow(main plugin) {
		RapidBow.plugin = main.plugin;
	}
	
	@EventHandler
	public void shoot(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			String bowname = plugin.getConfig().getString("Bows.RapidFire.BowName");
			bowname = ChatColor.translateAlternateColorCodes('&', bowname);
			
			// Any exception in this block, such as getItem() returning null for an empty hand, is
			// caught by the empty catch, so the click is left as it is.
			try {
				if((e.getItem().getType() == Material.BOW) && (e.getItem().getItemMeta().getDisplayName().equals(bowname))) {
					if(p.hasPermission("SuperBows.RapidFire.Use")) {
						if(!main.isinblworld(p)) {
							if(p.getInventory().contains(Material.ARROW)) {
								Arrow arrow = p.launchProjectile(Arrow.class);
								arrow.setShooter(p);
								
								// Cancelling the interaction keeps the normal bow draw from
								// starting alongside the launched arrow.
								e.setCancelled(true);
								
								// Durability here counts damage, so adding one wears the bow by
								// one use per shot.
								p.getItemInHand().setDurability((short)(p.getItemInHand().getDurability() + 1));
								
								// take one arrow from the inventory
								int taken = 0;
								int cleared = 0;
								// Uses the same single-item removal as the other bows, with
								// Material.ARROW as the ammo.
								for (ItemStack stack : p.getInventory().getContents()) {
								    if(stack != null) {
								        if(stack.getType() == Material.ARROW) {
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
							}
						} else {
							p.sendMessage(main.prefix + "§cYou can't use SuperBows in this world!");
							e.setCancelled(true);
						}
					}
				}
			} catch (Exception e1) {
			}
		}
	}
}
