package app.util

import kotlin.random.Random

/**
 * until must be greater than from, or Random.nextInt throws IllegalArgumentException.
 */
object IndexPicker {
    /**
     * A random index from [from] up to [until], which is excluded.
     */
    fun next(from: Int, until: Int): Int = Random.nextInt(from, until)
}
