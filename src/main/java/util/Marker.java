package util;

/**
 * Only picks a TaskRunnable constructor (mode 4); callers pass null.
 */
public final class Marker {
}
