// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static class GameRule<T> {
	}

	public static final GameRule<Boolean> SEND_COMMAND_FEEDBACK = new GameRule<>();
	public final Map<GameRule<?>, Object> rules = new HashMap<>(Map.of(SEND_COMMAND_FEEDBACK, true));

	@SuppressWarnings("unchecked")
	public <T> T get(GameRule<T> rule) {
		// Rules absent from the map give null; Minecraft has defaults.
		return (T) rules.get(rule);
	}
}
