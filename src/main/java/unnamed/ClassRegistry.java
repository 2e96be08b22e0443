/*
 * Looks up the ClassAdapter for a type and reports whether a type is supported at all.
 */
package unnamed;

public interface ClassRegistry {
  ClassAdapter getAdapter(Class<?> type);

  boolean isSupported(Class<?> type);
}
