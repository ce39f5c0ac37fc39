package util;

/**
 * Marks a lazy value that has not been computed yet; no computed value can be equal to it.
 */
public enum Sentinel {
    /**
     * As an enum constant, it is a single instance that an identity comparison can tell apart from
     * any computed value.
     */
    UNINITIALIZED
}
