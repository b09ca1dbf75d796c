package app.chat;

import io.reactivex.functions.Function;

public final class StringCheckB implements Function {
    public static final StringCheckB INSTANCE = new StringCheckB();

    private StringCheckB() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.StringCheckB.INSTANCE.apply(it);
        return it;
    }
}
