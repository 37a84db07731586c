/*
 * Opens a room from a search result when invoked. invoke calls openRoom on the stored navigator
 * with the room DTO's id and returns Unit.
 */
package app.room.search;

import kotlin.Unit;

import app.nav.AppNavigator;

import com.pelvalin.app.data.net.SearchRoomDto;

import kotlin.jvm.functions.Function0;

public final class SearchRoomAction implements Function0 {
    public final int $r8$classId;
    public final AppNavigator viewModel;
    public final SearchRoomDto roomDto;

    public SearchRoomAction(AppNavigator appNavigator, SearchRoomDto searchRoomDto, int i) {
        this.$r8$classId = i;
        this.viewModel = appNavigator;
        this.roomDto = searchRoomDto;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        SearchRoomDto searchRoomDto = this.roomDto;
        AppNavigator appNavigator = this.viewModel;
        // Both branches are identical, so the value of $r8$classId makes no difference here.
        // Selector 0 and selector 5 both open the room with the DTO's id.
        switch (i) {
            case 0:
                appNavigator.openRoom(searchRoomDto.getId());
                break;
            default:
                appNavigator.openRoom(searchRoomDto.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
