/*
 * Names three thread-safety modes as enum constants with no fields or behaviour.
 */
package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    ThreadSafetyMode() {}
}
