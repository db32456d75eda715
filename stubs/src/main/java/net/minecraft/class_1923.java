// Stand-in for Minecraft 1.15's ChunkPos (class_1923).
package net.minecraft;

public class class_1923 {
    public class_1923(class_2338 pos) {
    }
}
