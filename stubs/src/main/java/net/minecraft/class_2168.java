// Stand-in for Minecraft 1.15's ServerCommandSource (class_2168): a player running a command, with a permission level.
package net.minecraft;

import java.util.Collection;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    /**
     * Returns the player with no check, where Minecraft throws when the source is not a player.
     */
    public class_3222 method_9207() {
        return player;
    }

    public MinecraftServer method_9211() {
        return player.method_14220().method_8503();
    }

    public class_3218 method_9225() {
        return player.method_14220();
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    @Override
    public Collection<String> method_9262() {
        return method_9211().method_3760().playerNames();
    }
}
