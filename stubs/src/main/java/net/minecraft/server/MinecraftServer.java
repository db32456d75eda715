// Stand-in for the Minecraft 1.15 dedicated server: three worlds that tick 20 times a second, and a console on
// standard input whose lines play the players (see README.md). Lines run on the server thread between ticks; at the
// end of input open containers are closed and the server stops.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2535;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Map<class_2874, class_3218> worlds = new EnumMap<>(class_2874.class);
    private final class_3324 playerManager = new class_3324();
    private final class_3312 userCache = new class_3312();
    private final class_2170 commandManager = new class_2170();
    private final Set<String> ops = new HashSet<>();
    private final Queue<String> lines = new ConcurrentLinkedQueue<>();
    private volatile boolean inputEnded;

    public MinecraftServer() {
        for (class_2874 type : class_2874.values()) {
            worlds.put(type, new class_3218(this, type));
        }
    }

    public static void main(String[] args) {
        new MinecraftServer().run();
    }

    public class_3218 method_3847(class_2874 type) {
        return worlds.get(type);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3312 method_3793() {
        return userCache;
    }

    /**
     * An operator always gets level 4 and anyone else 0, while the game takes an operator's level
     * from its ops entry.
     */
    public int getPermissionLevel(GameProfile profile) {
        return ops.contains(profile.getName()) ? 4 : 0;
    }

    private void run() {
        Thread console = new Thread(this::readConsole, "Server console handler");
        console.setDaemon(true);
        console.start();
        System.out.println("Done! Type lines such as: alice /bal");
        // The loop ends only once standard input has closed and every queued line has run, whereas
        // the game's server runs until it is told to stop.
        while (!(inputEnded && lines.isEmpty())) {
            long nextTick = System.nanoTime() + 50_000_000L;
            worlds.values().forEach(class_3218::tick);
            for (String line; (line = lines.poll()) != null; ) {
                try {
                    type(line);
                } catch (RuntimeException e) {
                    System.out.println("Could not run '" + line + "': " + e);
                }
            }
            LockSupport.parkNanos(nextTick - System.nanoTime());
        }
        // Open containers are closed on shutdown, but this stub saves no worlds or players as the
        // game does.
        playerManager.players().forEach(class_3222::method_7346);
        System.out.println("Stopping server");
    }

    private void readConsole() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (IOException e) {
            System.out.println("Console closed: " + e);
        }
        inputEnded = true;
    }

    private void type(String line) {
        String[] words = line.split(" +", 3);
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("op")) {
            ops.add(words[1]);
            System.out.println("Made " + words[1] + " a server operator");
            return;
        }
        String action = words.length > 1 ? words[1] : "";
        class_3222 player = playerManager.byName(words[0]);
        if (player == null) {
            if (action.equals("quit")) {
                return;
            }
            player = join(words[0]);
        }
        String[] args = words.length > 2 ? words[2].split(" ") : new String[0];
        if (action.startsWith("/")) {
            commandManager.method_9249(player.method_5671(), line.substring(line.indexOf('/')));
            return;
        }
        switch (action) {
            case "tab" -> player.field_13987.print("tab: " + String.join(", ", commandManager.suggest(player.method_5671(), words[2])));
            case "move" -> player.moveTo(args.length > 3 ? world(args[3]) : player.method_14220(),
                Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
            case "put" -> player.field_7512.field_7761.get(Integer.parseInt(args[0])).method_7673(new class_1799(args[1], Integer.parseInt(args[2])));
            case "cursor" -> player.field_7514.method_7396(new class_1799(args[0], Integer.parseInt(args[1])));
            case "close" -> player.method_7346();
            case "quit" -> {
                player.method_7346();
                playerManager.remove(player);
            }
            default -> {
                // the player only joins
            }
        }
    }

    private class_3218 world(String name) {
        return worlds.get(Arrays.stream(class_2874.values()).filter(type -> type.toString().endsWith(name)).findFirst().orElseThrow());
    }

    private class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(this, worlds.get(class_2874.field_13072), profile);
        playerManager.method_14570(new class_2535(), player);
        return player;
    }
}
