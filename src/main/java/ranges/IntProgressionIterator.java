/*
 * Iterator over an integer progression from first to last by step, giving boxed Integers or
 * primitive ints through nextInt. Each call adds step until the value equals last, then clears
 * hasNext, so last must be reachable from first in whole steps.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator
  implements Iterator<Integer>, KMappedMarker {
  public final int step;

  public final int last;

  public boolean hasNext;

  public int next;

  public IntProgressionIterator(int first, int last, int step) {
    this.step = step;
    this.last = last;
    // The progression is empty when first lies past last in the step's direction
    this.hasNext = step > 0 ? first <= last : first >= last;
    // For an empty progression, next is set to last, so the first nextInt call throws.
    this.next = !this.hasNext ? last : first;
  }

  /**
   * With first 1, last 7 and step 3, this returns 1, then 4, then 7, clearing hasNext on 7; any
   * further call throws.
   */
  public final int nextInt() {
    int value = this.next;
    if (value == last) {
      if (!hasNext) {
        throw new NoSuchElementException();
      }
      hasNext = false;
      return value;
    }
    this.next = step + value;
    return value;
  }

  @Override
  public final boolean hasNext() {
    return hasNext;
  }

  @Override
  public final Integer next() {
    return Integer.valueOf(nextInt());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }
}
