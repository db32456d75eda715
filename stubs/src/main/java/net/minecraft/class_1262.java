// Stand-in for Minecraft 1.15's Inventories (class_1262): stacks to and from a tag, keyed by slot.
package net.minecraft;

public class class_1262 {
    public static class_2487 method_5426(class_2487 tag, class_2371<class_1799> stacks) {
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                tag.put(String.valueOf(slot), stacks.get(slot));
            }
        }
        return tag;
    }

    public static void method_5429(class_2487 tag, class_2371<class_1799> stacks) {
        tag.forEach((slot, stack) -> stacks.set(Integer.parseInt(slot), (class_1799) stack));
    }
}
