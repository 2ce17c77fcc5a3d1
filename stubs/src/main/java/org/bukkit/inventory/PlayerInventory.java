// Stand-in for the Bukkit API: a player's 36 slots; the held slot is slot 0.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack getItemInHand() {
		return getItem(0);
	}
}
