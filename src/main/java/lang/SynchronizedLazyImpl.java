/*
 * Thread-safe lazy value that runs its initializer once and caches the result, with a sentinel
 * marking the empty state.
 */
package lang;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import util.Sentinel;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable
{
  public Function0<? extends T> initializer;
  public volatile Object value;
  public final Object lock;
  public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask)
	{
    super();
		this.initializer=initializer;
		this.value=Sentinel.UNINITIALIZED;
		// The instance itself is the monitor; the lock and mask arguments are not kept.
		this.lock=this;
	}

  @Override
  public boolean isInitialized()
	{
		return this.value != Sentinel.UNINITIALIZED;
	}

  @Override
  public String toString()
	{
		return this.value != Sentinel.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
	}

  @Override
  public T getValue()
	{
		Object _v = this.value;
    if (_v != Sentinel.UNINITIALIZED) {
      return (T)_v;
    }

		synchronized (this.lock) {
      _v = this.value;
      // Second check under the lock: a thread that waited sees the value another thread set and
      // skips the initializer; if invoke throws, value stays unset and the next call retries.
      if (_v == Sentinel.UNINITIALIZED) {
        Function0 initializer = this.initializer;
        Intrinsics.checkNotNull(initializer);

        _v = initializer.invoke();
        this.value = _v;
        // Dropping the initializer once the value is cached lets whatever it captured be released.
        this.initializer = null;
      }

      return (T)_v;
    }
  }
}
