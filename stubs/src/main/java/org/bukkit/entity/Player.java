// Stand-in for the Bukkit API: a player, with the permissions it is given and the messages it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;

	public Player(Location location, String... permissions) {
		super(location);
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	/** Permission names are matched ignoring case, as the server does. */
	public boolean hasPermission(String name) {
		return permissions.contains(name.toLowerCase());
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/** Nothing to send: the stand-in has no client. */
	public void updateInventory() {
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		return getOpenInventory();
	}

	/** With nothing open, the view of the player's own inventory. */
	public InventoryView getOpenInventory() {
		return new InventoryView(this, open == null ? inventory : open);
	}

	public void closeInventory() {
		open = null;
	}

	/**
	 * Makes the projectile at the player's location, flying forward (the stand-in's players face
	 * +z), and fires ProjectileLaunchEvent; a cancelled launch removes it.
	 */
	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		T projectile = getWorld().spawn(getLocation(), type);
		projectile.setShooter(this);
		projectile.setVelocity(new Vector(0, 0, 3));
		ProjectileLaunchEvent event = new ProjectileLaunchEvent(projectile);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			projectile.remove();
		}
		return projectile;
	}
}
