// Stand-in for Minecraft 1.15's ServerChunkManager (class_3215). The stand-in worlds keep every chunk loaded, so a ticket changes nothing.
package net.minecraft;

public class class_3215 {
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
    }
}
