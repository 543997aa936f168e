// Stand-in for the host (Minecraft), not the real class: text looked up by key in the en_us lang files on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public class TranslatableComponent implements Component {
    // Host (minecraft) keys the stand-in answers itself.
    private static final Map<String, String> HOST = Map.of("container.inventory", "Inventory");
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        // Only en_us files and one host entry are read here, and only keys of three or more dotted
        // parts reach a lang file, named by the second part; Minecraft uses the selected language.
        String text = lookup(key);
        if (text == null) {
            return key;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        try {
            return String.format(Locale.ROOT, text, values);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    private static String lookup(String key) {
        String[] parts = key.split("\\.");
        if (parts.length > 2) {
            String text = lang(parts[1]).get(key);
            if (text != null) {
                return text;
            }
        }
        return HOST.get(key);
    }

    private static synchronized Map<String, String> lang(String namespace) {
        return LANGS.computeIfAbsent(namespace, ns -> {
            String path = "assets/" + ns + "/lang/en_us.json";
            try (InputStream in = TranslatableComponent.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    return Map.of();
                }
                Map<String, String> map = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() {}.getType());
                return map == null ? Map.of() : map;
            } catch (Exception e) {
                return Map.of();
            }
        });
    }
}
