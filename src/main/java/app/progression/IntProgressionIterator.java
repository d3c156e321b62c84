/*
 * Returns first, first+step and so on, up to and including finalElement; pending records whether a
 * value is still left to return.
 */
package app.progression;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
   public final int step;
   public final int finalElement;
   public boolean pending;
   public int nextValue;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      boolean empty;
      if (step > 0) {
         empty = first > last;
      } else {
         empty = first < last;
      }

      this.pending = !empty;
      if (!this.pending) {
         // For an empty progression, nextValue is parked on finalElement with pending false, so
         // the first nextInt call throws NoSuchElementException.
         first = last;
      }

      this.nextValue = first;
   }

   @Override
   public boolean hasNext() {
      return this.pending;
   }

   public final int nextInt() {
      int value = this.nextValue;
      // On reaching finalElement, pending is cleared instead of adding step, so the value never
      // passes last and cannot overflow; for 1..7 with step 3 it returns 1, 4, 7 and then throws.
      if (value == this.finalElement) {
         if (this.pending) {
            this.pending = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.nextValue = this.step + value;
      }

      return value;
   }

   public final void failReadOnly() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object next() {
      return this.nextAsObject();
   }

   public final Object nextAsObject() {
      return this.nextInt();
   }

   /**
    * Removal always throws UnsupportedOperationException.
    */
   @Override
   public void remove() {
      this.failReadOnly();
   }
}
