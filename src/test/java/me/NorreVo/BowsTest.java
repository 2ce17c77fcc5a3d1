/*
 * Exercises each bow's listener end to end on a test server. An archer is built holding a named
 * bow with the needed permission and ammo, then shoots, lands or right-clicks. The test then reads
 * back the world's entities and explosions and the player's inventory and messages. Expected
 * names, factors and messages match the plugin's default config.
 */
package me.NorreVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BowsTest extends PluginTest {
	<T extends Entity> T find(Class<T> type) {
		// Gives the first entity of that type in the test world, or null when there is none. JUnit
		// makes a new test instance, and so a new empty world, for each test, so an earlier test's
		// spawns are never found.
		return type.cast(world.getEntities().stream().filter(type::isInstance).findFirst().orElse(null));
	}

	PlayerInteractEvent rightClick(Player p) {
		// Fires the interact event that a right click in the air with the held item would, and
		// returns it so the caller can see whether a listener cancelled it.
		PlayerInteractEvent click = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand());
		server.getPluginManager().callEvent(click);
		return click;
	}

	@Test
	void explosionBowTakesOneTntAndExplodesWhereItLands() {
		// Two TNT are given so that one remaining proves exactly one was taken. shootAndLand puts
		// the arrow at x 10, z 20, so the blast is expected there.
		Player p = archer("§cExplosion Bow", "SuperBows.ExplosionBow.use", new ItemStack(Material.TNT, 2));
		assertTrue(shootAndLand(p).isDead());
		assertEquals(1, count(p, Material.TNT));
		assertEquals(1, world.getExplosions().size());
		World.Explosion blast = world.getExplosions().get(0);
		assertEquals(10, blast.location.getX());
		assertEquals(20, blast.location.getZ());
		assertEquals(5, blast.power);
		assertTrue(blast.setFire && blast.breakBlocks);
		// Without TNT the launch is refused: the arrow is dead at once and the shooter is told
		// which item is needed.
		Player unarmed = archer("§cExplosion Bow", "SuperBows.ExplosionBow.use");
		assertTrue(unarmed.launchProjectile(Arrow.class).isDead());
		assertEquals("§6[SuperBows] §cYou need a(n) TNT to shoot with this bow!", unarmed.getMessages().get(0));
	}

	@Test
	void rapidFireShootsAtOnceOnRightClick() {
		Player p = archer("§eRapidFire Bow", "SuperBows.RapidFire.Use", new ItemStack(Material.ARROW, 3));
		// A cancelled click means the plugin handled it itself. The arrow it launched is found in
		// the world with the player as shooter, one of three arrows is used, and the bow takes one
		// point of wear.
		assertTrue(rightClick(p).isCancelled());
		assertSame(p, find(Arrow.class).getShooter());
		assertEquals(2, count(p, Material.ARROW));
		assertEquals(1, p.getItemInHand().getDurability());
		Player unarmed = archer("§eRapidFire Bow", "SuperBows.RapidFire.Use");
		// With no arrows nothing is fired, and the click passes through uncancelled.
		assertFalse(rightClick(unarmed).isCancelled());
	}

	@Test
	void teleportBowCarriesTheShooterToWhereTheArrowLands() {
		Player p = archer("§5Teleport Bow", "SuperBows.TeleportBow.use", new ItemStack(Material.ENDER_PEARL, 2));
		shootAndLand(p);
		assertEquals(1, count(p, Material.ENDER_PEARL));
		assertEquals(10, p.getLocation().getX());
		assertEquals(20, p.getLocation().getZ());
	}

	@Test
	void noGravityArrowFliesWithoutGravityUntilRemoved() {
		Player p = archer("§bNoGravity Bow", "SuperBows.NoGravityBow.use", new ItemStack(Material.FEATHER, 2));
		Arrow arrow = p.launchProjectile(Arrow.class);
		assertEquals(1, count(p, Material.FEATHER));
		assertFalse(arrow.hasGravity());
		// After 99 ticks the arrow is still alive and one more tick removes it, which pins the
		// removal to exactly 100 ticks after launch.
		server.tick(99);
		assertFalse(arrow.isDead());
		server.tick(1);
		assertTrue(arrow.isDead());
	}

	@Test
	void tntBowTakesTheLastTntAndLightsTntWhereItLands() {
		// A single TNT checks that the last item of a stack can be taken, leaving zero.
		Player p = archer("§4TnT§eBow", "SuperBows.TnTBow.use", new ItemStack(Material.TNT));
		shootAndLand(p);
		assertEquals(0, count(p, Material.TNT));
		TNTPrimed tnt = find(TNTPrimed.class);
		assertEquals(20, tnt.getFuseTicks());
		assertEquals(10, tnt.getLocation().getX());
		assertEquals(20, tnt.getLocation().getZ());
	}

	@Test
	void snowBowShootsASnowballInsteadOfTheArrow() {
		Player p = archer("§bSnowBow", "SuperBows.SnowBow.use", new ItemStack(Material.SNOW_BALL, 2));
		// The arrow is killed and a snowball owned by the same player takes its place, costing one
		// snowball.
		assertTrue(p.launchProjectile(Arrow.class).isDead());
		assertSame(p, find(Snowball.class).getShooter());
		assertEquals(1, count(p, Material.SNOW_BALL));
	}

	@Test
	void noBowWorksInABlacklistedWorldWithoutTheBypass() {
		// testworld is the first name in the default WorldBlacklist, so every bow must refuse
		// here.
		World blacklisted = new World("testworld");
		// Each pair holds the bow's display name and the name used in its permission node. The
		// Firework Bow's node is spelled FireWorkBow.
		String[][] bows = {{"§cExplosion Bow", "ExplosionBow"}, {"§5Teleport Bow", "TeleportBow"}, {"§bNoGravity Bow", "NoGravityBow"},
				{"§aSniper Bow", "SniperBow"}, {"§8DamageBow", "DamageBow"}, {"§4TnT§eBow", "TnTBow"}, {"§bSnowBow", "SnowBow"},
				{"§dFirework Bow", "FireWorkBow"}};
		for (String[] bow : bows) {
			Player p = new Player(new Location(blacklisted, 0, 64, 0), "SuperBows." + bow[1] + ".use");
			p.getInventory().setItem(0, bow(bow[0]));
			assertTrue(p.launchProjectile(Arrow.class).isDead(), bow[1]);
			assertEquals("§6[SuperBows] §cYou can't use SuperBows in this world!", p.getMessages().get(0));
		}
		// RapidFire fires on a right click, so it is checked through the interact event instead of
		// a launch.
		Player rapid = new Player(new Location(blacklisted, 0, 64, 0), "SuperBows.RapidFire.use");
		rapid.getInventory().setItem(0, bow("§eRapidFire Bow"));
		assertTrue(rightClick(rapid).isCancelled());
		// The bypass permission lets the Sniper Bow fire even in the blacklisted world.
		Player bypass = new Player(new Location(blacklisted, 0, 64, 0), "SuperBows.SniperBow.use", "SuperBows.blacklist.bypass");
		bypass.getInventory().setItem(0, bow("§aSniper Bow"));
		assertFalse(bypass.launchProjectile(Arrow.class).isDead());
	}

	@Test
	void withoutItsPermissionOrNameABowShootsAPlainArrow() {
		// One archer lacks the permission, and the other's bow name lacks the colour code before
		// "Bow". Both must get an untagged arrow and keep their TNT.
		for (Player p : new Player[] {archer("§4TnT§eBow", "SuperBows.Other", new ItemStack(Material.TNT)),
				archer("§4TnT Bow", "SuperBows.TnTBow.use", new ItemStack(Material.TNT))}) {
			assertNull(shootAndLand(p).getCustomName());
			assertEquals(1, count(p, Material.TNT));
		}
		// Neither shot lit any TNT.
		assertNull(find(TNTPrimed.class));
	}

	@Test
	void sniperArrowFliesArrowSpeedTimesAsFast() {
		// The plain player's arrow gives the base speed. 2.5 is the default ArrowSpeed, compared
		// with a small tolerance for floating point.
		double plain = player().launchProjectile(Arrow.class).getVelocity().length();
		Arrow arrow = archer("§aSniper Bow", "SuperBows.SniperBow.use").launchProjectile(Arrow.class);
		assertEquals(plain * 2.5, arrow.getVelocity().length(), 1e-9);
	}

	@Test
	void damageArrowMultipliesTheDamage() {
		Player target = player();
		// 4 damage times the default factor of 3 gives 12, while an arrow from an unnamed bow
		// keeps its 4.
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(archer("§8DamageBow", "SuperBows.DamageBow.use").launchProjectile(Arrow.class), target, 4);
		server.getPluginManager().callEvent(hit);
		assertEquals(12, hit.getDamage());
		EntityDamageByEntityEvent plain = new EntityDamageByEntityEvent(player().launchProjectile(Arrow.class), target, 4);
		server.getPluginManager().callEvent(plain);
		assertEquals(4, plain.getDamage());
	}

	@Test
	void fireworkGoesOffWhereTheArrowLandsAndTakesNoAmmo() {
		Player p = archer("§dFirework Bow", "SuperBows.FireWorkBow.use", new ItemStack(Material.ARROW, 5));
		Arrow arrow = shootAndLand(p);
		// The arrow stack is still 5 after the shot, so this bow takes no ammo.
		assertEquals(5, count(p, Material.ARROW));
		assertTrue(arrow.isDead());
		Firework firework = find(Firework.class);
		// One effect means the plugin built exactly one burst for the firework.
		assertEquals(1, firework.getFireworkMeta().getEffects().size());
		assertEquals(10, firework.getLocation().getX());
		assertEquals(20, firework.getLocation().getZ());
	}
}
