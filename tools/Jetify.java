import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Points the class files under a folder from the old support library (android.support.v4) at
 * androidx, as the AndroidX migration of a library does: twowayview 0.1.4, the served version, still
 * names android.support.v4 classes, which the app's androidx libraries have under new names. Only
 * the class names in each file's constant pool change. Usage: java tools/Jetify.java DIR
 */
public class Jetify {

    static final String[][] MAP = {
            {"android/support/v4/util/", "androidx/collection/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            byte[] out = rewrite(Files.readAllBytes(p));
            if (out != null) Files.write(p, out);
        }
    }

    /** The class file with its names mapped, or null when it names none of the old classes. */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new java.io.ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(buf);
        w.writeInt(r.readInt());
        w.writeShort(r.readUnsignedShort());
        w.writeShort(r.readUnsignedShort());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = r.readUTF(), t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    w.writeUTF(t);
                    break;
                case 5: case 6:
                    w.writeLong(r.readLong());
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    w.writeInt(r.readInt());
                    break;
                case 15:
                    w.writeByte(r.readUnsignedByte());
                    w.writeShort(r.readUnsignedShort());
                    break;
                default: // 7, 8, 16, 19, 20: one index
                    w.writeShort(r.readUnsignedShort());
            }
        }
        if (!changed) return null;
        r.transferTo(w);
        return buf.toByteArray();
    }
}
