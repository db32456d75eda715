// Stand-in for Minecraft 1.15's PlayerInventory (class_1661); the stand-in players carry nothing.
package net.minecraft;

public class class_1661 {
}
