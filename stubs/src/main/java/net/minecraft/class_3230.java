// Stand-in for Minecraft 1.15's ChunkTicketType (class_3230).
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<Integer> field_19347 = new class_3230<>();
}
