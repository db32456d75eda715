// Stand-in for Minecraft 1.15's HoverEvent (class_2568); the console shows no tooltips.
package net.minecraft;

public class class_2568 {
    public class_2568(class_2569 action, class_2561 value) {
    }

    public enum class_2569 {
        field_11762
    }
}
