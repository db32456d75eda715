// Stand-in for Minecraft 1.15's BasicInventory (class_1277): a fixed number of slots, empty at first.
package net.minecraft;

import java.util.Collections;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks = new class_2371<>();

    public class_1277(int size) {
        stacks.addAll(Collections.nCopies(size, class_1799.field_8037));
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }
}
