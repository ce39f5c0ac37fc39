/*
 * Holds a Failure wrapper around a Throwable and a helper that pulls the exception out of any
 * object, giving null for anything that is not a Failure.
 */
package lang;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
@SuppressWarnings("all")
public final class Result<T> implements Serializable
{
  @SuppressWarnings("all")
  public static final class Failure implements Serializable {
    public final Throwable exception;
    public Failure(final Throwable exception) {
      super();
      this.exception = exception;
    }
    @Override
    public boolean equals(final Object other) {
      // Compares the wrapped throwables null-safely, so two wrappers of the same exception object
      // are equal.
      return other instanceof Result.Failure
          && Intrinsics.areEqual(this.exception, ((Result.Failure) other).exception);
    }
    @Override
    public int hashCode() {
      return this.exception.hashCode();
    }
    @Override
    public String toString() {
      return new StringBuilder("Failure(")
          .append(this.exception)
          .append(')')
          .toString();
    }
  }

  public static final Throwable exceptionOrNull(final Object value) {
    // For example a String or null gives null, while a Failure gives its exception.
    return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
  }

}
