// Stand-in for Minecraft 1.15's PlayerInventory (class_1661): 36 slots, hotbar first, and the stack held on the cursor.
package net.minecraft;

public class class_1661 extends class_1277 {
    private class_1799 cursor = class_1799.field_8037;

    public class_1661() {
        super(36);
    }

    public class_1799 method_7399() {
        return cursor;
    }

    public void method_7396(class_1799 stack) {
        cursor = stack;
    }
}
