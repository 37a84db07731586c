/*
 * Sorts CastleSummary items by whether their id equals one stored id, ignoring every other
 * ordering.
 */
package app.auth;

import java.util.Comparator;

public final class IdEqualityComparator implements Comparator {
   public final long id;

   public IdEqualityComparator(long id) {
      this.id = id;
   }

   public int compare(Object first, Object second) {
      long firstId = ((CastleSummary)first).getId();
      long id = this.id;
      // A non-matching item maps to 0 and the match maps to 1, so an ascending sort puts the
      // matching castle last. Two non-matches compare equal.
      return kotlin.comparisons.ComparisonsKt.compareValues(firstId == id ? 1 : 0, ((CastleSummary)second).getId() == id ? 1 : 0);
   }
}
