// Stand-in for Minecraft 1.15's ClientConnection (class_2535); the stand-in players are typed on the console.
package net.minecraft;

public class class_2535 {
}
