package app.chat;

import io.reactivex.functions.Function;

public final class StringCheckC implements Function {
    public static final StringCheckC INSTANCE = new StringCheckC();

    private StringCheckC() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.StringCheckC.INSTANCE.apply(it);
        return it;
    }
}
