/*
 * Click callback that makes one chat message the selected message and drops any reply target,
 * writing both Compose states so their readers recompose. Both variant branches do the same two
 * writes, so the variant value never changes the outcome.
 */
package app.family;

import com.pelvalin.app.data.net.FamilyChatMessageDto;

public final class ChatMessageSelection implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final FamilyChatMessageDto message;
    public final androidx.compose.runtime.MutableState replyTarget;
    public final androidx.compose.runtime.MutableState selectedMessage;

    public ChatMessageSelection(FamilyChatMessageDto familyChatMessageDto, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int variant) {
        this.variant = variant;
        this.message = familyChatMessageDto;
        this.replyTarget = mutableState;
        this.selectedMessage = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Clearing replyTarget first means that after invoke only selectedMessage holds a
                // message, even if a reply was in progress.
                this.replyTarget.setValue(null);
                this.selectedMessage.setValue(this.message);
                return kotlin.Unit.INSTANCE;
            default:
                this.replyTarget.setValue(null);
                this.selectedMessage.setValue(this.message);
                return kotlin.Unit.INSTANCE;
        }
    }
}
