// Stand-in for Minecraft's CommandSourceStack: a player, or the console with none.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer getLevel, String name, ServerPlayer getEntity, int level) {
	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (getEntity == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return getEntity;
	}

	/**
	 * Prints every message and ignores broadcastToOps; Minecraft's version can also inform
	 * operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
		System.out.println(name + " sees: " + message.get().getString());
	}

	public void sendFailure(Component message) {
		System.out.println(name + " sees: " + message.getString());
	}
}
