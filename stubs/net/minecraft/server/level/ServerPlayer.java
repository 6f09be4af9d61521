// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public record ServerPlayer(String name, int level, Abilities getAbilities) {
	public static class Abilities {
		public boolean mayfly;
		public boolean flying;
	}

	public ServerPlayer(String name, int level) {
		this(name, level, new Abilities());
	}

	public Component getDisplayName() {
		return Component.translatable(name);
	}

	public void sendSystemMessage(Component message) {
		System.out.println(name + " sees: " + message.getString());
	}

	/**
	 * Prints the flags instead of sending Minecraft's abilities packet.
	 */
	public void onUpdateAbilities() {
		System.out.println(name + " is sent mayfly=" + getAbilities.mayfly + " flying=" + getAbilities.flying);
	}
}
