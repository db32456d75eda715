// Stand-in for Minecraft 1.15's OpenContainerS2CPacket (class_3944).
package net.minecraft;

/**
 * Lacks the game packet's read, write and apply.
 */
public class class_3944 implements class_2596 {
    private final int syncId;
    private final class_3917<?> type;
    private final class_2561 name;

    public class_3944(int syncId, class_3917<?> type, class_2561 name) {
        this.syncId = syncId;
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return "opens container #" + syncId + " " + type + " titled " + name.getString();
    }
}
