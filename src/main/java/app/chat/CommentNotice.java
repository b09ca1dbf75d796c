package app.chat;

import io.reactivex.functions.Function;

public final class CommentNotice implements Function {
    public static final CommentNotice INSTANCE = new CommentNotice();

    private CommentNotice() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Shows the HxChatManager notice, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.CommentNotice.INSTANCE.apply(it);
        return it;
    }
}
