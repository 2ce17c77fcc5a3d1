/*
 * Checks two inventory guards. An anvil whose result slot holds a SuperBow refuses the click, and
 * crafting a SuperBow is cancelled for a player without its craft permission.
 */
package me.NorreVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.junit.jupiter.api.Test;

class InventoryTest extends PluginTest {
	/**
	 * Puts the named bow in anvil slot 2, the result slot, and clicks it as the given player. The
	 * returned event tells whether a listener cancelled the click.
	 */
	InventoryClickEvent clickAnvilResult(Player p, String bowName) {
		AnvilInventory anvil = new AnvilInventory();
		anvil.setItem(2, bow(bowName));
		InventoryClickEvent click = new InventoryClickEvent(p.openInventory(anvil), 2);
		server.getPluginManager().callEvent(click);
		return click;
	}

	@Test
	void anvilRefusesASuperBowResultOnly() {
		Player p = player();
		assertTrue(clickAnvilResult(p, "§cExplosion Bow").isCancelled());
		assertEquals("§6[SuperBows] §cYou can't rename a bow in a SuperBow or repair SuperBows!", p.getMessages().get(0));
		// A bow with any other name is left alone.
		assertFalse(clickAnvilResult(p, "§cMy Bow").isCancelled());
	}

	@Test
	void craftingASuperBowNeedsItsCraftPermission() {
		// Eight TNT around a bow in the centre, row by row, matching the Explosion Bow recipe.
		Material[] grid = {Material.TNT, Material.TNT, Material.TNT, Material.TNT, Material.BOW, Material.TNT, Material.TNT, Material.TNT, Material.TNT};
		// The craft permission is SuperBows.Explode.craft, not a node built from the ExplosionBow
		// name.
		Player allowed = player("SuperBows.Explode.craft"), denied = player();
		server.craft(allowed, grid);
		assertEquals("§cExplosion Bow", allowed.getInventory().getItem(0).getItemMeta().getDisplayName());
		server.craft(denied, grid);
		// The refused craft hands nothing over, so slot 0 stays empty and the player is told why.
		assertNull(denied.getInventory().getItem(0));
		assertEquals("§6[SuperBows] §cYou don't have permission to craft this SuperBow", denied.getMessages().get(0));
	}
}
