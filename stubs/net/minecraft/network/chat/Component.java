// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	TranslatableContents getContents();

	static MutableComponent translatable(String key, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, null, args));
	}

	default String getString() {
		TranslatableContents contents = getContents();
		// Never consults Language, unlike Minecraft, which translates the key before using any
		// fallback.
		String text = contents.getFallback() != null ? contents.getFallback() : contents.getKey();
		Object[] args = Arrays.stream(contents.getArgs())
				.map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
		return String.format(text, args);
	}
}
