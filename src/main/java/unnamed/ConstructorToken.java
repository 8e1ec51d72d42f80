package unnamed;

/**
 * Marker that selects a circuit's public constructor; it holds nothing and is not stored.
 */
public class ConstructorToken {
}
