// Stand-in for PlayerAbilityLib's VanillaAbilities: the abilities that set the player's own flags.
package io.github.ladysnake.pal;

public final class VanillaAbilities {
    public static final PlayerAbility ALLOW_FLYING = new PlayerAbility((player, on) -> player.allowFlying = on);
    public static final PlayerAbility FLYING = new PlayerAbility((player, on) -> player.flying = on);
    public static final PlayerAbility INVULNERABLE = new PlayerAbility((player, on) -> player.invulnerable = on);
}
