package markers;

/** Marks an iterator over primitive values. */
public interface PrimitiveIteratorMarker {
}
