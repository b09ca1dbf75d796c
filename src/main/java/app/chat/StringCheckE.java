package app.chat;

import io.reactivex.functions.Function;

public final class StringCheckE implements Function {
    public static final StringCheckE INSTANCE = new StringCheckE();

    private StringCheckE() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.StringCheckE.INSTANCE.apply(it);
        return it;
    }
}
