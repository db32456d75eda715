// Stand-in for Minecraft 1.15's World (class_1937); the stand-in server's worlds are all class_3218.
package net.minecraft;

public abstract class class_1937 {
}
