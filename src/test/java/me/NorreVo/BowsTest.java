package me.NorreVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BowsTest extends PluginTest {
	@Test
	void sniperArrowFliesArrowSpeedTimesAsFast() {
		double plain = player().launchProjectile(Arrow.class).getVelocity().length();
		Arrow arrow = archer("§aSniper Bow", "SuperBows.SniperBow.use").launchProjectile(Arrow.class);
		assertEquals(plain * 2.5, arrow.getVelocity().length(), 1e-9);
	}

	@Test
	void damageArrowMultipliesTheDamage() {
		Player target = player();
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
		assertEquals(5, count(p, Material.ARROW));
		assertTrue(arrow.isDead());
		Firework firework = (Firework) world.getEntities().stream().filter(e -> e instanceof Firework).findFirst().get();
		assertEquals(1, firework.getFireworkMeta().getEffects().size());
		assertEquals(10, firework.getLocation().getX());
		assertEquals(20, firework.getLocation().getZ());
	}
}
