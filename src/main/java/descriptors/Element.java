package descriptors;

/** Super-interface of the descriptors; no members. */
public interface Element {
}
