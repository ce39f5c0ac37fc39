package lang;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 */
@SuppressWarnings("serial")
public final class Pair<A, B> implements Serializable
{
	public final A first;
	public final B second;
  public Pair(A first, B second)
  {
		this.first=first;
		this.second=second;
	}
  @Override
	public boolean equals(final Object other)
	{
		if(this == other)return true;
		// Pair is final, so only another Pair can be equal; type arguments are not compared.
		if(!(other instanceof Pair))return false;
		final Pair<?, ?>o=(Pair<?,?>)other;
		if(!Intrinsics.areEqual(first, o.first))return false;
		if(!Intrinsics.areEqual(second, o.second))return false;
		return true;
	}
  @Override
	public int hashCode()
	{
		// A null component counts as 0, e.g. component hashes 2 and 3 give 2*31+3 = 65.
		int result=(first != null ?first.hashCode():0);
		return result*31+(second != null ?second.hashCode():0);
	}
  @Override
	public String toString()
	{
		return "("+first+", "+second+")";
	}
}
