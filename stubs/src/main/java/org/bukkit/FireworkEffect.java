// Stand-in for the Bukkit API: a firework's burst, made through its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {
	private final List<Color> colors;

	private FireworkEffect(List<Color> colors) {
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final List<Color> colors = new ArrayList<>();

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty()) {
				throw new IllegalStateException("A firework effect needs at least one colour");
			}
			// Shares the builder's list; Bukkit keeps an immutable copy.
			return new FireworkEffect(colors);
		}
	}
}
