package unnamed;

/**
 * One step over a shared state. The four circuits in this package implement it; each ignores both
 * arrays and rewrites the fields of the state it was built with.
 */
public interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
