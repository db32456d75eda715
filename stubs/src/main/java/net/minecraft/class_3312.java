// Stand-in for Minecraft 1.15's UserCache (class_3312): every profile that joined, kept in usercache.txt in the
// working directory, one "uuid name" line each.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_3312 {
    private final Path file = Path.of("usercache.txt");
    /**
     * Entries never expire here, unlike Minecraft's cache, which gives each one an expiry date.
     */
    private final Map<UUID, GameProfile> profiles = new LinkedHashMap<>();

    public class_3312() {
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    String[] parts = line.split(" ", 2);
                    profiles.put(UUID.fromString(parts[0]), new GameProfile(UUID.fromString(parts[0]), parts[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public GameProfile method_14512(UUID id) {
        return profiles.get(id);
    }

    /**
     * An unknown name gives null at once, where Minecraft's cache would ask the profile service.
     */
    public GameProfile findByName(String name) {
        return profiles.values().stream().filter(profile -> profile.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void add(GameProfile profile) {
        profiles.put(profile.getId(), profile);
        StringBuilder lines = new StringBuilder();
        profiles.values().forEach(known -> lines.append(known.getId()).append(' ').append(known.getName()).append('\n'));
        try {
            Files.writeString(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
