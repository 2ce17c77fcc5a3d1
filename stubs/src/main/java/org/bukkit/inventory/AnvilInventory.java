// Stand-in for the Bukkit API: an anvil's two inputs and its result in slot 2.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
	public AnvilInventory() {
		super(3, "Repairing");
	}
}
