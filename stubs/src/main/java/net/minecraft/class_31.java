// Stand-in for Minecraft 1.15's LevelProperties (class_31): the world spawn.
package net.minecraft;

public class class_31 {
    public int method_215() {
        return 0;
    }

    public int method_144() {
        return 64;
    }

    public int method_166() {
        return 0;
    }
}
