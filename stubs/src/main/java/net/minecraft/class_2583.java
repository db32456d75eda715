// Stand-in for Minecraft 1.15's Style (class_2583). The console shows the click command, not colours or tooltips.
package net.minecraft;

public class class_2583 {
    private class_2558 clickEvent;

    public class_2583 method_10958(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return this;
    }

    public class_2583 method_10977(class_124 color) {
        return this;
    }

    @Override
    public String toString() {
        return clickEvent == null ? "" : "<click: " + clickEvent + "> ";
    }
}
