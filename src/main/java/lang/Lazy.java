package lang;

/**
 * Represents a value with lazy initialization.
 */
public interface Lazy<T> {
  /**
   * Callers see one value per instance; when it is computed is up to the implementation.
   */
  T getValue();
}
