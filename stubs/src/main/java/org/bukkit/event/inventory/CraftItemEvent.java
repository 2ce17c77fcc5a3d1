// Stand-in for the Bukkit API: a player takes the result (slot 0) of a crafting grid.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {
	public CraftItemEvent(InventoryView view) {
		super(view, 0);
	}
}
