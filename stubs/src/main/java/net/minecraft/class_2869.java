// Stand-in for Minecraft 1.15's Dimension (class_2869); its world asks hasSkyLight() on every tick.
package net.minecraft;

public class class_2869 {
    private final class_2874 field_13055;

    public class_2869(class_2874 type) {
        this.field_13055 = type;
    }

    public boolean hasSkyLight() {
        return field_13055 == class_2874.field_13072;
    }
}
