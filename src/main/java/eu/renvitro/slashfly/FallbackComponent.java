package eu.renvitro.slashfly;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;

public class FallbackComponent {

    /**
     * Creates a translated component with a fallback value equal to the translation key
     * if there is no existing translation for the key.
     *
     * @param contents Existing translatable component contents.
     * @return Translatable component contents with fallback.
     */
    public static MutableComponent create(TranslatableContents contents) {
        String key = contents.getKey();
        String fallback = contents.getFallback();
        // An existing fallback is kept; otherwise the server's own language resolves the key, and
        // getOrDefault returns the key itself when no translation exists.
        fallback = fallback == null ? Language.getInstance().getOrDefault(key) : fallback;
        Object[] args = contents.getArgs();

        // The original arguments are carried over so placeholders such as a player name still fill
        // in.
        return MutableComponent.create(new TranslatableContents(key, fallback, args));
    }
    
}
