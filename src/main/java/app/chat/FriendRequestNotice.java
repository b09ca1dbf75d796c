package app.chat;

import io.reactivex.functions.Function;

public final class FriendRequestNotice implements Function {
    public static final FriendRequestNotice INSTANCE = new FriendRequestNotice();

    private FriendRequestNotice() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Shows the HxChatManager notice, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.FriendRequestNotice.INSTANCE.apply(it);
        return it;
    }
}
