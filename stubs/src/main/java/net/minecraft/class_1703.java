// Stand-in for Minecraft 1.15's Container (class_1703): the slots of an open screen.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    public class_2371<class_1799> method_7602() {
        class_2371<class_1799> stacks = new class_2371<>();
        field_7761.forEach(slot -> stacks.add(slot.method_7677()));
        return stacks;
    }

    /**
     * Sends the contents once and keeps no listener, so later changes go unheard, unlike
     * Minecraft's container.
     */
    public void method_7596(class_1712 listener) {
        listener.method_7634(this, method_7602());
    }

    public abstract boolean method_7597(class_1657 player);

    /** Closing drops what the player held on the cursor. */
    public void method_7595(class_1657 player) {
        if (!player.field_7514.method_7399().method_7960()) {
            player.method_7328(player.field_7514.method_7399(), false);
            player.field_7514.method_7396(class_1799.field_8037);
        }
    }
}
