// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Holds only contents, without Minecraft's style or siblings.
 */
public record MutableComponent(TranslatableContents getContents) implements Component {
	public static MutableComponent create(TranslatableContents contents) {
		return new MutableComponent(contents);
	}
}
