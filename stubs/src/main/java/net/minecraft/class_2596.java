// Stand-in for Minecraft 1.15's Packet (class_2596): what the server sends a client; the console prints it.
package net.minecraft;

public interface class_2596 {
}
