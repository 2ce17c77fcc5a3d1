// Stand-in for the Bukkit API: a projectile.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {
	public Snowball(Location location) {
		super(location);
	}
}
