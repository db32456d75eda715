// Stand-in for Minecraft 1.15's ServerPlayNetworkHandler (class_3244): prints what the player's client would get,
// one line each, after the player's name.
package net.minecraft;

import java.util.Set;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14360(double x, double y, double z, float yaw, float pitch, Set<class_2708.class_2709> flags) {
        player.teleported(player.method_14220(), x, y, z);
    }

    public void method_14364(class_2596 packet) {
        print(packet.toString());
    }

    public void print(String message) {
        for (String line : message.split("\n")) {
            System.out.println("[" + player.method_7334().getName() + "] " + line);
        }
    }
}
