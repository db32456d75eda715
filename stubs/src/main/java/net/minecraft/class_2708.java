// Stand-in for Minecraft 1.15's PlayerPositionLookS2CPacket (class_2708): only the type of its relative-move flags.
package net.minecraft;

public class class_2708 {
    public enum class_2709 {
    }
}
