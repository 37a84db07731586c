package app.family;

import com.pelvalin.app.data.net.FamilyChatMessageDto;

/**
 * Both variants do the same thing. The reply target is cleared before this message is selected, so
 * this action never leaves both set.
 */
public final class ChatMessageSelection implements f7.a {
    public final int variant;
    public final FamilyChatMessageDto message;
    public final Z.d0_2 replyTarget;
    public final Z.d0_2 selectedMessage;

    public ChatMessageSelection(FamilyChatMessageDto familyChatMessageDto, Z.d0_2 mutableState, Z.d0_2 mutableState2, int variant) {
        this.variant = variant;
        this.message = familyChatMessageDto;
        this.replyTarget = mutableState;
        this.selectedMessage = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.replyTarget.setValue(null);
                this.selectedMessage.setValue(this.message);
                return R6.D_2.a;
            default:
                this.replyTarget.setValue(null);
                this.selectedMessage.setValue(this.message);
                return R6.D_2.a;
        }
    }
}
