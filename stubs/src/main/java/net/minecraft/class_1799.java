// Stand-in for Minecraft 1.15's ItemStack (class_1799): an item id and a count.
package net.minecraft;

import java.io.Serializable;

public class class_1799 implements Serializable {
    public static final class_1799 field_8037 = new class_1799("air", 0);

    private final String item;
    private final int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
