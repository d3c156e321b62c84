/*
 * Models an int sequence that runs from first toward last in steps of a nonzero step. The
 * constructor rejects a zero or Integer.MIN_VALUE step and pulls the end in to the last element
 * the step actually reaches. Each iterator() call hands the final first, last and step to a new
 * IntProgressionIterator, so a progression can be walked any number of times.
 */
package app.progression;

import java.util.Iterator;

public abstract class IntProgression implements Iterable<Integer> {
   public final int first;
   public final int last;
   public final int step;

   public IntProgression(int start, int endInclusive, int step) {
      if (step != 0) {
         // Negating Integer.MIN_VALUE gives Integer.MIN_VALUE again, so the descending branch
         // below would take remainders by a negative number.
         if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
         } else {
            this.first = start;
            // Pull the end in to the last element actually reached from start with this step
            if (step > 0) {
               if (start < endInclusive) {
                  // Both ends are reduced to a nonnegative remainder, since Java's % keeps the
                  // sign of the dividend; the gap between the two remainders is how far the end
                  // overshoots the last value the step can reach.
                  int endMod = endInclusive % step;
                  if (endMod < 0) {
                     endMod += step;
                  }

                  int startMod = start % step;
                  if (startMod < 0) {
                     startMod += step;
                  }

                  int difference = (endMod - startMod) % step;
                  if (difference < 0) {
                     difference += step;
                  }

                  // With start 0, end 10 and step 3, endMod is 1, startMod is 0 and difference is
                  // 1, so last becomes 9 and the elements are 0, 3, 6, 9.
                  endInclusive -= difference;
               }
            } else {
               if (step >= 0) {
                  throw new IllegalArgumentException("Step is zero.");
               }

               if (start > endInclusive) {
                  int negatedStep = -step;
                  int startMod = start % negatedStep;
                  if (startMod < 0) {
                     startMod += negatedStep;
                  }

                  int endMod = endInclusive % negatedStep;
                  if (endMod < 0) {
                     endMod += negatedStep;
                  }

                  int difference = (startMod - endMod) % negatedStep;
                  if (difference < 0) {
                     difference += negatedStep;
                  }

                  // The descending case mirrors the ascending one: start 10, end 0 and step -3
                  // give startMod 1, endMod 0 and difference 1, so last becomes 1 and the elements
                  // are 10, 7, 4, 1.
                  endInclusive += difference;
               }
            }

            this.last = endInclusive;
            this.step = step;
         }
      } else {
         throw new IllegalArgumentException("Step must be non-zero.");
      }
   }

   @Override
   public final Iterator iterator() {
      return new IntProgressionIterator(this.first, this.last, this.step);
   }
}
