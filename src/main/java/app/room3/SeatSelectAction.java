/*
 * Zero-argument action for one seat. When selected is true, it calls RoomScreenKt.nextLevelIndex
 * with the room and this seat's index and passes the resulting Integer to onSelect. Otherwise it
 * hands the seat itself to onDeselect.
 */
package app.room3;

import com.pelvalin.app.data.net.RoomDetail;
import com.pelvalin.app.data.net.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeatSelectAction implements Function0 {
   public final boolean selected;
   public final Function1 onSelect;
   public final SeatDto seat;
   public final Function1 onDeselect;
   public final RoomDetail room;

   public SeatSelectAction(boolean selected, Function1 onSelect, SeatDto seat, Function1 onDeselect, RoomDetail room) {
      this.selected = selected;
      this.onSelect = onSelect;
      this.seat = seat;
      this.onDeselect = onDeselect;
      this.room = room;
   }

   @Override
   public final Object invoke() {
      boolean selected = this.selected;
      SeatDto seat = this.seat;
      if (selected) {
         // Only this branch reads seat.seatIndex, so seat must be non-null whenever selected is
         // true.
         int seatIndex = seat.seatIndex;
         Integer next = RoomScreenKt.nextLevelIndex(this.room, seatIndex);
         this.onSelect.invoke(next);
      } else {
         this.onDeselect.invoke(seat);
      }

      return Unit.INSTANCE;
   }
}
