// Stand-in for the Bukkit API: a world that records the entities in it and the explosions made.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private final List<Explosion> explosions = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The live list: entities add themselves when made and leave it when removed. */
	public List<Entity> getEntities() {
		return entities;
	}

	public List<Explosion> getExplosions() {
		return explosions;
	}

	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		return explosions.add(new Explosion(new Location(this, x, y, z), power, setFire, breakBlocks));
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type.getEntityClass());
	}

	/** Makes an entity of the class at the location; it joins this world. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return type.getConstructor(Location.class).newInstance(location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** What createExplosion was asked for. */
	public static class Explosion {
		public final Location location;
		public final float power;
		public final boolean setFire, breakBlocks;

		Explosion(Location location, float power, boolean setFire, boolean breakBlocks) {
			this.location = location;
			this.power = power;
			this.setFire = setFire;
			this.breakBlocks = breakBlocks;
		}
	}
}
