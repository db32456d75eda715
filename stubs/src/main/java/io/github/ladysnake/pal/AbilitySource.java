// Stand-in for PlayerAbilityLib's AbilitySource: grants and revokes abilities in its own name.
package io.github.ladysnake.pal;

import net.minecraft.class_1657;

public final class AbilitySource {
    public boolean grants(class_1657 player, PlayerAbility ability) {
        return ability.sources(player).contains(this);
    }

    public void grantTo(class_1657 player, PlayerAbility ability) {
        ability.sources(player).add(this);
        ability.update(player);
    }

    public void revokeFrom(class_1657 player, PlayerAbility ability) {
        ability.sources(player).remove(this);
        ability.update(player);
    }
}
