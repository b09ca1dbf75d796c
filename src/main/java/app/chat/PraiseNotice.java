package app.chat;

import io.reactivex.functions.Function;

public final class PraiseNotice implements Function {
    public static final PraiseNotice INSTANCE = new PraiseNotice();

    private PraiseNotice() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Shows the HxChatManager notice, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.PraiseNotice.INSTANCE.apply(it);
        return it;
    }
}
