// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Predicate;

import net.minecraft.server.permissions.PermissionCheck;

public class Commands {
	/**
	 * Only DEDICATED exists here; Minecraft also has ALL and INTEGRATED.
	 */
	public enum CommandSelection { DEDICATED }

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return new LiteralArgumentBuilder<>(name, null);
	}

	/**
	 * Returns the shared node class, where Minecraft returns a RequiredArgumentBuilder.
	 */
	public static LiteralArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<?> type) {
		return new LiteralArgumentBuilder<>(name, type);
	}

	public static Predicate<CommandSourceStack> hasPermission(PermissionCheck check) {
		return source -> check.check(source.level());
	}
}
