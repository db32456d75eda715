// Stand-in for Minecraft 1.15's ServerWorld (class_3218). Plain terrain: solid below sea level; at sea level water
// where x < 0 and solid elsewhere; air above.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final class_2874 type;
    private final MinecraftServer server;
    private final class_2869 dimension;
    private final class_3215 chunkManager = new class_3215();
    private final class_31 properties = new class_31();

    public class_3218(MinecraftServer server, class_2874 type) {
        this.server = server;
        this.type = type;
        this.dimension = new class_2869(type);
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_31 method_8401() {
        return properties;
    }

    public boolean method_22347(class_2338 pos) {
        return pos.method_10264() > method_8615();
    }

    public boolean method_22351(class_2338 pos) {
        return pos.method_10264() == method_8615() && pos.method_10263() < 0;
    }

    /**
     * Same in every dimension here, though Minecraft's nether has a lower sea level.
     */
    public int method_8615() {
        return 63;
    }

    public int method_8322() {
        return 256;
    }

    /**
     * Only asks for sky light, where Minecraft's tick runs the whole world.
     */
    public void tick() {
        dimension.hasSkyLight();
    }
}
