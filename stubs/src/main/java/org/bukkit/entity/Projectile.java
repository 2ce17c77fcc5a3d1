// Stand-in for the Bukkit API: an entity that a player shoots.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
	private Player shooter;

	public Projectile(Location location) {
		super(location);
	}

	public Player getShooter() {
		return shooter;
	}

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}
}
