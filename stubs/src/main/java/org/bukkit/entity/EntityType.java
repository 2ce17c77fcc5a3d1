// Stand-in for the Bukkit API: the kinds of entity that World.spawnEntity is asked for.
package org.bukkit.entity;

public enum EntityType {
	PRIMED_TNT(TNTPrimed.class), FIREWORK(Firework.class);

	private final Class<? extends Entity> type;

	EntityType(Class<? extends Entity> type) {
		this.type = type;
	}

	public Class<? extends Entity> getEntityClass() {
		return type;
	}
}
