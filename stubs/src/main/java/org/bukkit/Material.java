// Stand-in for the Bukkit API: the materials that the plugin and its config defaults name, by legacy id.
package org.bukkit;

public enum Material {
	TNT(46), MOSSY_COBBLESTONE(48), OBSIDIAN(49), SNOW_BLOCK(80), BOW(261), ARROW(262), STRING(287), FEATHER(288),
	SULPHUR(289), REDSTONE(331), SNOW_BALL(332), PAPER(339), GLOWSTONE_DUST(348), SUGAR(353), ENDER_PEARL(368),
	EYE_OF_ENDER(381);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** Null for an id that the stand-in does not know. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
