/*
 * Unchecked exception that carries only a message string.
 */
package lang;

public final class InitializationException extends RuntimeException
{
  public InitializationException(String s)
	{
    super(s);
  }
}
