// Stand-in for Minecraft 1.15's ServerPlayerEntity (class_3222): a player typed on the console. What its client would
// be sent goes through its network handler, which prints it.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.mixin.container.ServerPlayerEntityAccessor;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 implements ServerPlayerEntityAccessor, class_1712 {
    public final class_3244 field_13987 = new class_3244(this);
    private final MinecraftServer server;
    private int containerSyncId;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(profile);
        this.server = server;
        class_31 spawn = world.method_8401();
        moveTo(world, spawn.method_215(), spawn.method_144(), spawn.method_166());
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    /** Where the client moved the player to. */
    public void moveTo(class_3218 world, double x, double y, double z) {
        this.field_6002 = world;
        this.field_6026 = world.type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    void teleported(class_3218 world, double x, double y, double z) {
        moveTo(world, x, y, z);
        field_13987.print(String.format("teleported to %.1f %.1f %.1f in %s", x, y, z, field_6026));
    }

    /**
     * Ignores yaw and pitch, which Minecraft applies to the player.
     */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        teleported(world, x, y, z);
    }

    /**
     * Leaves field_7512 null, where Minecraft falls back to the player's own inventory container.
     */
    public void method_7346() {
        if (field_7512 != null) {
            field_7512.method_7595(this);
            field_7512 = null;
            field_13987.print("container closed");
        }
    }

    public void method_7355() {
        field_13987.print("abilities: may fly " + allowFlying + ", flying " + flying + ", invulnerable " + invulnerable);
    }

    /**
     * Only prints, where Minecraft spawns the stack as an item entity in the world.
     */
    @Override
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        field_13987.print("drops " + stack);
    }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        field_13987.print(message.toString());
    }

    @Override
    public void method_7634(class_1703 container, class_2371<class_1799> stacks) {
        StringBuilder contents = new StringBuilder("container #" + container.field_7763 + " holds");
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                contents.append(" [").append(slot).append("] ").append(stacks.get(slot));
            }
        }
        field_13987.print(contents.toString());
    }

    public class_2168 method_5671() {
        return new class_2168(this, server.getPermissionLevel(method_7334()));
    }

    @Override
    public int getContainerSyncId() {
        return containerSyncId;
    }

    @Override
    public void setContainerSyncId(int syncId) {
        this.containerSyncId = syncId;
    }
}
