// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final String SEND_COMMAND_FEEDBACK = "sendCommandFeedback";
	public final Map<String, Object> rules = new HashMap<>(Map.of(SEND_COMMAND_FEEDBACK, true));

	public Object get(String rule) {
		return rules.get(rule);
	}
}
