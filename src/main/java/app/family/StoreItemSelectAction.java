/*
 * Click callback that writes to one shared selection state. Kind 1 stores a diamond purchase
 * request for the item. Kind 2 stores a purchase request in coins when the item has a coin price,
 * and in diamonds otherwise. Kind 0, kind 3 and every other kind store the item itself.
 */
package app.family;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.StoreItemDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stores either the item itself or a purchase request for it, depending on kind
public final class StoreItemSelectAction implements Function0 {

    public final StoreItemDto item;

    public final MutableState selectedState;

    public final int kind;

    public StoreItemSelectAction(StoreItemDto storeItemDto, MutableState mutableState, int i) {
        this.kind = i;
        this.item = storeItemDto;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.selectedState.setValue(this.item);
                return Unit.INSTANCE;
            case 1:
                PurchaseRequest purchaseRequest = new PurchaseRequest(this.item, "DIAMOND");
                this.selectedState.setValue(purchaseRequest);
                return Unit.INSTANCE;
            case 2:
                // For example, an item with a coin price gets COIN, and one whose coin price is
                // null gets DIAMOND.
                String str = this.item.getPriceCoin() != null ? "COIN" : "DIAMOND";
                PurchaseRequest purchaseRequest2 = new PurchaseRequest(this.item, str);
                this.selectedState.setValue(purchaseRequest2);
                return Unit.INSTANCE;
            case 3:
                this.selectedState.setValue(this.item);
                return Unit.INSTANCE;
            default:
                this.selectedState.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
