// Stand-in for the Bukkit API: an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private String customName;
	private boolean gravity = true;
	private boolean dead;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean hasGravity() {
		return gravity;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		// The velocity is only stored, and nothing here moves the entity by it, unlike a server,
		// which applies it each tick.
		this.velocity = velocity.clone();
	}

	/** The entity leaves its world; its last location stays readable. */
	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}

	public boolean isDead() {
		return dead;
	}
}
