package app.auth;

import java.util.Comparator;

public final class IdEqualityComparator implements Comparator {
   public final long id;

   public IdEqualityComparator(long id) {
      this.id = id;
   }

   /**
    * Each castle reduces to 1 when its id equals this.id, else 0.
    */
   public int compare(Object first, Object second) {
      long firstId = ((AreaCastle)first).id;
      long id = this.id;
      return S6.o.n(firstId == id ? 1 : 0, ((AreaCastle)second).id == id ? 1 : 0);
   }
}
