// Stand-in for PlayerAbilityLib's Pal: one ability source per id.
package io.github.ladysnake.pal;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class Pal {
    private static final Map<String, AbilitySource> SOURCES = new HashMap<>();

    public static AbilitySource getAbilitySource(class_2960 id) {
        return SOURCES.computeIfAbsent(id.toString(), key -> new AbilitySource());
    }
}
