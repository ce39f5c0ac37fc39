/*
 * Unchecked exception with no message or fields of its own.
 */
package lang;

@SuppressWarnings("serial")
public class UninitializedException extends RuntimeException
{
}
