// Stand-in for Minecraft 1.15's PlayerListS2CPacket (class_2703): the names the player list shows.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_2703 implements class_2596 {
    private final String entries;

    /**
     * The action argument is ignored in this stub, while Minecraft's packet keeps it and sends it.
     */
    public class_2703(class_2704 action, class_3222... players) {
        this.entries = Arrays.stream(players)
            .map(player -> player.method_7334().getName() + " shown as " + player.displayName())
            .collect(Collectors.joining(", "));
    }

    @Override
    public String toString() {
        return "player list: " + entries;
    }

    public enum class_2704 {
        field_12374
    }
}
