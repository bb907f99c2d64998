/*
 * The tool runs over a compiled classes folder in three steps. main walks the folder, rewrite
 * re-encodes each file's constant pool one entry at a time, and rename maps every UTF-8 string
 * through NAMES. A file whose strings all come back the same is not written.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites the support-library names in the class files under a folder to their androidx names
 * (what Android Gradle's jetifier does for an AAR built against the support library). Only the
 * constant pool's UTF-8 entries change; each carries its own length, so nothing else moves.
 * Run as a single-file program: java Jetify.java CLASSES_DIR
 */
public class Jetify {
    /**
     * Keys without a trailing slash are whole class names, and keys with one are package prefixes.
     * rename applies the two kinds in separate passes, so a class name wins over its package's
     * prefix.
     */
    private static final Map<String, String> NAMES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // The walk stream is closed, and the list complete, before any file is written back.
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path file : classes) {
            byte[] in = Files.readAllBytes(file);
            byte[] out = rewrite(in);
            // A null result means no string changed, so the file keeps its bytes and is not
            // counted.
            if (out != null) {
                Files.write(file, out);
                changed++;
            }
        }
        System.out.println("Jetify: " + changed + " classes rewritten under " + args[0]);
    }

    private static String rename(String s) {
        // Whole class names go first. The prefix pass alone would turn
        // android/support/v4/view/ViewPager into androidx/core/view/ViewPager, but this pass makes
        // it androidx/viewpager/widget/ViewPager, which no prefix then matches. Substring replace
        // also catches descriptors and inner classes such as
        // Landroid/support/v7/widget/RecyclerView$Adapter;. Keys never overlap within a pass, so
        // the unspecified iteration order of Map.of cannot change the result.
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
            if (e.getKey().endsWith("/")) continue;
            s = s.replace(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
            if (e.getKey().endsWith("/")) s = s.replace(e.getKey(), e.getValue());
        }
        return s;
    }

    /** @return the class file with the names rewritten, or null when it names none */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // The magic number, minor version and major version are copied as they are.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the class file's own two-byte length and modified
                    // UTF-8, so a renamed entry is written with its new length.
                    String s = in.readUTF();
                    String r = rename(s);
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Long and double constants take two pool slots, so the extra i++ skips the unused
                // second slot.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        // Fields, methods and attributes refer to the pool by index, and no rename shifts an
        // index, so the rest of the file is copied byte for byte.
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }
}
