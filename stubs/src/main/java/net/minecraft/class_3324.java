// Stand-in for Minecraft 1.15's PlayerManager (class_3324): the online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /**
     * Ignores the connection, where Minecraft also sends the world and position to the client.
     */
    public void method_14570(class_2535 connection, class_3222 player) {
        players.add(player);
        player.method_14220().method_8503().method_3793().add(player.method_7334());
        broadcast(player.method_7334().getName() + " joined the game");
    }

    public void remove(class_3222 player) {
        players.remove(player);
        broadcast(player.method_7334().getName() + " left the game");
    }

    private void broadcast(String message) {
        players.forEach(player -> player.method_7353(new class_2585(message), false));
    }

    public void method_14581(class_2596 packet) {
        players.forEach(player -> player.field_13987.method_14364(packet));
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_3222 byName(String name) {
        return players.stream().filter(player -> player.method_7334().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<class_3222> players() {
        return List.copyOf(players);
    }

    public List<String> playerNames() {
        return players.stream().map(player -> player.method_7334().getName()).toList();
    }
}
