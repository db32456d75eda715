// Stand-in for Minecraft 1.15's ClickEvent (class_2558); the console shows the command it runs.
package net.minecraft;

public class class_2558 {
    private final String value;

    public class_2558(class_2559 action, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    public enum class_2559 {
        field_11750
    }
}
