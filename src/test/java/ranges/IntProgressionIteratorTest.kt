/*
 * Checks a custom IntProgressionIterator stepping up, stepping down, and starting already empty.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class IntProgressionIteratorTest {
    /**
     * Drains the iterator into a list by calling next until hasNext reports false.
     */
    private fun all(it: IntProgressionIterator) = mutableListOf<Int>().also { out -> while (it.hasNext()) out += it.next() }

    @Test
    fun itStepsUpAndDownAndThrowsPastTheEnd() {
        assertEquals(listOf(1, 2, 3), all(IntProgressionIterator(1, 3, 1)))
        val down = IntProgressionIterator(5, 1, -2)
        assertEquals(listOf(5, 3, 1), all(down))
        // Once the last value has been returned, next throws.
        assertThrows { down.next() }
        val empty = IntProgressionIterator(3, 1, 1)
        assertFalse(empty.hasNext())
        // A start above the end with a positive step yields nothing, and nextInt throws at once.
        assertThrows { empty.nextInt() }
    }

    /**
     * Fixes the expected exception type to NoSuchElementException for both checks above.
     */
    private fun assertThrows(block: () -> Unit) {
        org.junit.Assert.assertThrows(NoSuchElementException::class.java) { block() }
    }
}
