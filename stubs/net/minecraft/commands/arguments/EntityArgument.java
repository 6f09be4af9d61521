// Stand-in for Minecraft's EntityArgument: a player's name, or @a for all online players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
	public static ArgumentType<String> players() {
		// Accepts any word; Minecraft rejects malformed selectors while parsing.
		return word -> word;
	}

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name)
			throws CommandSyntaxException {
		String word = context.getArgument(name, String.class);
		List<ServerPlayer> found = context.getSource().getLevel().players.stream()
				.filter(player -> word.equals("@a") || player.name().equals(word)).toList();
		if (found.isEmpty()) {
			throw new CommandSyntaxException("No player was found");
		}
		return found;
	}
}
