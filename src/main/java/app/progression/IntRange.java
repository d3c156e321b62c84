/*
 * An IntProgression with step 1, whose equality and hash code treat every empty range as the same
 * value.
 */
package app.progression;

public final class IntRange extends IntProgression {
   /**
    * 1 is greater than 0, so this range has no elements.
    */
   public static final IntRange EMPTY = new IntRange(1, 0);

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // Any two empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
         return this.isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // All empty ranges hash to -1, which keeps hashCode consistent with equals.
      return this.isEmpty() ? -1 : (this.first * 31 + this.last);
   }

   public final boolean isEmpty() {
      return this.first > this.last;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.first);
      builder.append("..");
      builder.append(this.last);
      return builder.toString();
   }
}
