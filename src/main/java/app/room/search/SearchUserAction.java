/*
 * Handles a tap on a user search result. $r8$classId 0 opens the user's profile by user id; any
 * other value opens the user's live room by its room id. Either way it returns Unit.
 */
package app.room.search;

import kotlin.Unit;

import app.nav.AppNavigator;

import com.pelvalin.app.data.net.SearchUserDto;

import kotlin.jvm.functions.Function0;

public final class SearchUserAction implements Function0 {
    public final int $r8$classId;
    public final AppNavigator viewModel;
    public final SearchUserDto userDto;

    public SearchUserAction(AppNavigator appNavigator, SearchUserDto searchUserDto, int i) {
        this.$r8$classId = i;
        this.viewModel = appNavigator;
        this.userDto = searchUserDto;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        SearchUserDto searchUserDto = this.userDto;
        AppNavigator appNavigator = this.viewModel;
        // Selector 0 uses getUserId; selector 1, or any other non-zero value, uses getLiveRoomId
        // instead.
        switch (i) {
            case 0:
                appNavigator.openUser(searchUserDto.getUserId());
                break;
            default:
                appNavigator.openRoom(searchUserDto.getLiveRoomId());
                break;
        }
        return Unit.INSTANCE;
    }
}
