/*
 * Drives the /superbows command through the server's dispatcher and checks what each sender is
 * told or shown. It covers help text by permission, reloading the config from disk, the bows
 * inventory, and the recipe browser with its click handling.
 */
package me.NorreVo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
	/**
	 * The prefix from the default config followed by the refusal text, shared by the tests that
	 * expect a denial.
	 */
	static final String NO_PERMISSION = "§6[SuperBows] §cYou dont have the permissions for this!";

	static List<String> names(Inventory inventory) {
		// Collects the display names of the filled slots in slot order, skipping empty slots, so
		// the list shows item order and not slot positions.
		List<String> names = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				names.add(item.getItemMeta().getDisplayName());
			}
		}
		return names;
	}

	@Test
	void helpShowsAdminsAllCommandsAndOthersOnlyShowRecipes() {
		Player admin = player("SuperBows.Admin"), other = player();
		server.dispatchCommand(admin, "superbows");
		server.dispatchCommand(other, "superbows");
		// Admins see three command lines and others only the ShowRecipes line. Filtering on
		// "/SuperBows " leaves out the header and any other lines.
		assertEquals(3, admin.getMessages().stream().filter(m -> m.contains("/SuperBows ")).count());
		assertEquals(asList("§6[SuperBows] §e§l§o/SuperBows ShowRecipes - Shows you all the recipes for the bows"),
				other.getMessages().stream().filter(m -> m.contains("/SuperBows ")).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	void reloadPicksUpEditsAndNeedsThePermissionOrTheConsole() throws Exception {
		Player allowed = player("SuperBows.Reload"), denied = player();
		// The reply text is edited on disk before the reload, so the reply shows the edited text
		// only if the reload really reread the file.
		editConfig("Successfully", "Edited");
		server.dispatchCommand(allowed, "superbows reload");
		server.dispatchCommand(denied, "superbows reload");
		// An unknown subcommand makes the executor return false, so the server sends the usage
		// line. This is the second message the denied player gets, after the refusal.
		server.dispatchCommand(denied, "superbows fly");
		editConfig("Edited", "Again");
		// From the console, reload works without any permission, while getbows is refused with a
		// console-only message.
		server.dispatchCommand(server.getConsoleSender(), "superbows reload");
		server.dispatchCommand(server.getConsoleSender(), "superbows getbows");
		// The second edit is still in the file, so reloading did not write the defaults back over
		// it.
		assertTrue(configText().contains("Again reloaded"));
		assertEquals(asList("§6[SuperBows] §aEdited reloaded the configurations!"), allowed.getMessages());
		assertEquals(asList(NO_PERMISSION, "/superbows [reload|getbows|showrecipes]"), denied.getMessages());
		List<String> console = server.getConsoleSender().getMessages();
		// Only the last two console lines are compared, because enabling the plugin also writes to
		// the console.
		assertEquals(asList("§6[SuperBows] §aAgain reloaded the configurations!", "§6[SuperBows] §cYou can't use any other SuperBow command then /SuperBows Reload in console!"),
				console.subList(console.size() - 2, console.size()));
	}

	@Test
	void getBowsOpensOneNamedBowPerConfiguredBow() {
		Player p = player("SuperBows.getbows"), denied = player();
		server.dispatchCommand(p, "superbows getbows");
		server.dispatchCommand(denied, "superbows getbows");
		assertEquals("§6Bows", p.getOpenInventory().getTopInventory().getName());
		// One item per bow, nine in all, in this order.
		assertEquals(asList("§cExplosion Bow", "§eRapidFire Bow", "§5Teleport Bow", "§bNoGravity Bow", "§aSniper Bow", "§8DamageBow",
				"§4TnT§eBow", "§bSnowBow", "§dFirework Bow"), names(p.getOpenInventory().getTopInventory()));
		assertEquals(asList(NO_PERMISSION), denied.getMessages());
	}

	@Test
	void showRecipesOpensTheClickedBowsRecipeAndCancelsClicks() {
		Player p = player("SuperBows.showrecipes");
		server.dispatchCommand(p, "superbows showrecipes");
		InventoryView choice = p.getOpenInventory();
		assertEquals("§6SuperBows Recipes", choice.getTopInventory().getName());
		assertEquals(9, names(choice.getTopInventory()).size());
		// Clicking slot 0, the first bow, must be cancelled so that the icon can't be taken, and
		// it opens that bow's recipe.
		InventoryClickEvent click = new InventoryClickEvent(choice, 0);
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		Inventory recipe = p.getOpenInventory().getTopInventory();
		assertEquals("§6SuperBows §cExplosion Bow", recipe.getName());
		// The recipe fills a 3x3 block in slots 12–14, 21–23 and 30–32, with the bow in the centre
		// at 22 and TNT around it for the Explosion Bow.
		for (int slot : new int[] {12, 13, 14, 21, 22, 23, 30, 31, 32}) {
			assertEquals(slot == 22 ? Material.BOW : Material.TNT, recipe.getItem(slot).getType());
		}
		// Clicks inside the recipe view are cancelled too, so the shown ingredients can't be
		// taken.
		InventoryClickEvent take = new InventoryClickEvent(p.getOpenInventory(), 13);
		server.getPluginManager().callEvent(take);
		assertTrue(take.isCancelled());
	}
}
