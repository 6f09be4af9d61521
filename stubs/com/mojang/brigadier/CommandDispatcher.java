// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		LiteralArgumentBuilder<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		words:
		for (String word : input.trim().split(" +")) {
			CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command");
			for (LiteralArgumentBuilder<S> child : node.children) {
				if (!child.requirement.test(source) || child.type == null && !child.name.equals(word)) {
					continue;
				}
				try {
					if (child.type != null) {
						arguments.put(child.name, child.type.parse(word));
					}
					node = child;
					continue words;
				} catch (CommandSyntaxException e) {
					failure = e;
				}
			}
			throw failure;
		}
		if (node.command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
