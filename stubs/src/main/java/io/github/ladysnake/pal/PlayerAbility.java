// Stand-in for PlayerAbilityLib's PlayerAbility: on for a player while any source grants it; the player's flag follows.
package io.github.ladysnake.pal;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import net.minecraft.class_1657;

public final class PlayerAbility {
    private final Map<class_1657, Set<AbilitySource>> granted = new WeakHashMap<>();
    private final BiConsumer<class_1657, Boolean> flag;

    PlayerAbility(BiConsumer<class_1657, Boolean> flag) {
        this.flag = flag;
    }

    Set<AbilitySource> sources(class_1657 player) {
        return granted.computeIfAbsent(player, key -> new HashSet<>());
    }

    void update(class_1657 player) {
        flag.accept(player, !sources(player).isEmpty());
    }
}
