package app.chat;

import io.reactivex.functions.Function;

public final class StringCheckA implements Function {
    public static final StringCheckA INSTANCE = new StringCheckA();

    private StringCheckA() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.StringCheckA.INSTANCE.apply(it);
        return it;
    }
}
