package app.chat;

import io.reactivex.functions.Function;

public final class FollowNotice implements Function {
    public static final FollowNotice INSTANCE = new FollowNotice();

    private FollowNotice() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Shows the HxChatManager notice, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.FollowNotice.INSTANCE.apply(it);
        return it;
    }
}
