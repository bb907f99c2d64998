package top.zibin.luban;

/**
 * Stand-in for the Luban image-compression library (not served by a registry): decides which
 * paths are compressed; the others are handed back as they are.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
