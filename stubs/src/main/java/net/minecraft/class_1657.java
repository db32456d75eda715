// Stand-in for Minecraft 1.15's PlayerEntity (class_1657), with the entity members the mod calls and the three
// ability flags that PlayerAbilityLib sets.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Random;

public abstract class class_1657 {
    private static int nextEntityId;

    public class_1937 field_6002;
    public class_2874 field_6026;
    public float field_6031;
    public float field_5965;
    public final class_1661 field_7514 = new class_1661();
    public class_1703 field_7512;
    public boolean allowFlying;
    public boolean flying;
    public boolean invulnerable;
    protected double x;
    protected double y;
    protected double z;
    private final int entityId = ++nextEntityId;
    private final Random random = new Random();
    private final GameProfile profile;
    private class_2561 customName;
    private boolean customNameVisible;

    protected class_1657(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public java.util.UUID method_5667() {
        return profile.getId();
    }

    public class_2561 method_5477() {
        return new class_2585(profile.getName());
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public String displayName() {
        return customNameVisible && customName != null ? customName.getString() : profile.getName();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_5812() {
        return new class_243(x, y, z);
    }

    public int method_5628() {
        return entityId;
    }

    public Random method_6051() {
        return random;
    }

    /**
     * Does nothing in this stub, whereas Minecraft's stopRiding dismounts the entity from its
     * vehicle.
     */
    public void method_5848() {
    }

    /**
     * Always false in this stub, where Minecraft reports whether the player is asleep in a bed.
     */
    public boolean method_6113() {
        return false;
    }

    /**
     * Does nothing in this stub, unlike Minecraft, which wakes the player and leaves the bed.
     */
    public void method_7358(boolean resetSleepTimer, boolean updateSleepingPlayers) {
    }

    public void method_5847(float headYaw) {
    }

    public abstract void method_7328(class_1799 stack, boolean retainOwnership);

    public abstract void method_7353(class_2561 message, boolean actionBar);
}
