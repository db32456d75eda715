// Stand-in for Minecraft 1.15's CompoundTag (class_2487): named values.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
}
