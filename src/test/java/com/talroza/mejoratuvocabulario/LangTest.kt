/*
 * Plain JUnit tests of the lang package's Pair, Result, Unit and SynchronizedLazyImpl. They cover
 * value equality and hash codes, failures compared and read back, and Unit's printed name. They
 * also cover a lazy value whose initializer runs again after it throws, and is then kept.
 */
package com.talroza.mejoratuvocabulario

import lang.Result
import lang.SynchronizedLazyImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class LangTest {
    @Test
    fun pairResultAndUnit() {
        assertEquals(lang.Pair(1, "a"), lang.Pair(1, "a"))
        assertNotEquals(lang.Pair(1, "a"), lang.Pair(1, "b"))
        // The expected hashes fit 31 times the first element's hash plus the second's: 31*2+3 =
        // 65, and with a null first element, 0+3 = 3.
        assertEquals(65, lang.Pair(2, 3).hashCode())
        assertEquals(3, lang.Pair(null, 3).hashCode())

        val boom = IllegalStateException("boom")
        assertEquals(Result.Failure(boom), Result.Failure(boom))
        assertSame(boom, Result.exceptionOrNull(Result.Failure(boom)))
        // exceptionOrNull on a plain value that is not a Failure gives null.
        assertNull(Result.exceptionOrNull("valor"))

        assertEquals("kotlin.Unit", lang.Unit.INSTANCE.toString())
    }

    @Test
    fun lazyRunsItsInitializerOnceAndRetriesAfterAFailure() {
        var calls = 0
        val lazy: Lazy<String> = SynchronizedLazyImpl({ if (++calls == 1) throw IllegalStateException() else "valor" }, null, 2)
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertThrows(IllegalStateException::class.java) { lazy.value }
        assertFalse(lazy.isInitialized())
        assertEquals("valor", lazy.value)
        assertEquals("valor", lazy.value)
        // Exactly two initializer calls: the failing first one and the successful second. The
        // third read uses the kept value, as does toString.
        assertEquals(2, calls)
        assertEquals("valor", lazy.toString())
    }
}
