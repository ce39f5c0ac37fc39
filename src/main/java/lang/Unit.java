package lang;

/**
 * The type with only one value: the Unit object.
 */
public final class Unit
{
  public static final Unit INSTANCE;
  static
	{
    INSTANCE = new Unit();
  }
	@Override
  public String toString()
	{
    // Fixed text, the same for every instance.
    return "kotlin.Unit";
  }
}
