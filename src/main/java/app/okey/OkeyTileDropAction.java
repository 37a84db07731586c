/*
 * End-of-drag logic for a rack tile. It turns the dragged slot index and the drag offset into a
 * drop point in rack coordinates, clears the drag state, and picks one outcome. A drop inside the
 * discard bounds, grown on each side by 40% of a tile width, calls onDiscard. A drop more than 0.6
 * tile heights above the rack calls onDropAbove. Any other drop calls onReorder with the old and
 * new slot. The callbacks are read from their states at drop time.
 */
package app.okey;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.Rect;
import app.admin.LayoutBridge;
import app.common.IntStatesKt;

public final class OkeyTileDropAction implements Function0 {
    public final float cellWidth;
    public final float rowHeight;
    public final float rowTop;
    public final float tileHeight;
    public final float tileWidth;
    public final Integer draggedTile;
    public final MutableState draggedIndex;
    public final MutableState dragOffset;
    public final MutableState activeDrag;
    public final MutableState discardBounds;
    public final MutableState rackOrigin;
    public final MutableState onDiscard;
    public final MutableState onDropAbove;
    public final MutableState onReorder;

    public OkeyTileDropAction(float f, float f_2, float f_3, float f_4, float f_5, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Integer num) {
        this.cellWidth = f;
        this.rowHeight = f_2;
        this.rowTop = f_3;
        this.tileHeight = f_4;
        this.tileWidth = f_5;
        this.draggedTile = num;
        this.draggedIndex = mutableState;
        this.dragOffset = mutableState2;
        this.activeDrag = mutableState3;
        this.discardBounds = mutableState4;
        this.rackOrigin = mutableState5;
        this.onDiscard = mutableState6;
        this.onDropAbove = mutableState7;
        this.onReorder = mutableState8;
    }

    @Override
    public final Object invoke() {
        // The rack has two rows of 14 slots.
        int index = ((Number) this.draggedIndex.getValue()).intValue();
        // The column is index % 14; for example, index 17 is column 3.
        float column = index % 14;
        float cellWidth = this.cellWidth;
        MutableState dragOffset = this.dragOffset;
        // x is the centre of the start slot plus the horizontal drag, taken from the high 32 bits.
        // For example, cellWidth 40, column 3 and a drag of +50 give 20 + 120 + 50 = 190.
        float dropX = Float.intBitsToFloat((int) (IntStatesKt.extractAmount(dragOffset) >> 32)) + (cellWidth / 2.0F + column * cellWidth);
        // The integer division runs before the float conversion, so index 17 gives row 1.
        float row = index / 14;
        float rowHeight = this.rowHeight;
        float rowY = row * rowHeight + this.rowTop;
        float tileHeight = this.tileHeight;
        // y is the tile's centre within its row plus the vertical drag. For example, row 1,
        // rowHeight 60, rowTop 8 and tileHeight 50 give 68 + 25 = 93; a drag of -200 then gives
        // -107.
        float dropY = Float.intBitsToFloat((int) (IntStatesKt.extractAmount(dragOffset) & 0xffffffffL)) + (tileHeight / 2.0F + rowY);
        int droppedAbove = 0;
        // The target is clamped to columns 0–13 and rows 0–1, so drops beyond the rack land on the
        // nearest edge slot. A dropX of 190 with cellWidth 40 gives column 4.
        int targetColumn = RangesKt.coerceIn((int) (dropX / cellWidth), 0, 13);
        int targetRow = RangesKt.coerceIn((int) (dropY / rowHeight), 0, 1);
        // activeDrag is cleared before any callback runs, on every path.
        this.activeDrag.setValue(null);
        // With tileHeight 50 the limit is -30, so a dropY of -107 counts as above the rack.
        if (dropY < -tileHeight * 0.6F) {
            droppedAbove = 1;
        }
        // The offset is zeroed before any outcome, so the tile redraws at its slot.
        dragOffset.setValue(LayoutBridge.offset(0L));
        // discardBounds holds a function, so the bounds are read fresh. A null result skips the
        // discard test.
        Rect bounds = (Rect) ((Function0) this.discardBounds.getValue()).invoke();
        Rect expandedBounds;
        if (bounds != null) {
            // With tileWidth 40 the margin is 16 px on each side.
            float margin = this.tileWidth * 0.4F;
            expandedBounds = new Rect(bounds.getLeft() - margin, bounds.getTop() - margin, bounds.getRight() + margin, bounds.getBottom() + margin);
        } else {
            expandedBounds = null;
        }
        Integer draggedTile = this.draggedTile;
        if (expandedBounds != null) {
            // The drop point is relative to the rack, so the rack origin is added before the point
            // is compared with the discard bounds. x goes in the high half and y in the low half,
            // matching how the offset was unpacked above.
            long origin = IntStatesKt.extractAmount(this.rackOrigin);
            long xBits = Float.floatToRawIntBits(dropX);
            if (LayoutBridge.rectContains(expandedBounds, LayoutBridge.offsetPlus(origin, Float.floatToRawIntBits(dropY) & 0xffffffffL | xBits << 32))) {
                ((Function1) this.onDiscard.getValue()).invoke(draggedTile);
                // A discard returns here, so it wins over both a drop above and a reorder.
                return Unit.INSTANCE;
            }
        }
        // A reorder passes the original index and targetRow * 14 + targetColumn. For example,
        // index 17 dropped at column 4 of row 0 gives (17, 4).
        if (droppedAbove != 0) {
            ((Function1) this.onDropAbove.getValue()).invoke(draggedTile);
        } else {
            ((Function2) this.onReorder.getValue()).invoke(index, targetRow * 14 + targetColumn);
        }
        return Unit.INSTANCE;
    }
}
