// Stand-in for Minecraft 1.15's NbtIo (class_2507): tags in gzip-compressed files, so an empty file ends in
// EOFException. The tag inside is written with Java serialization, not in the NBT format.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static class_2487 method_10629(InputStream stream) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(stream))) {
            return (class_2487) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public static void method_10634(class_2487 tag, OutputStream stream) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(stream))) {
            out.writeObject(tag);
        }
    }
}
