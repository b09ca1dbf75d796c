package app.chat;

import io.reactivex.functions.Function;

public final class StringCheckD implements Function {
    public static final StringCheckD INSTANCE = new StringCheckD();

    private StringCheckD() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.StringCheckD.INSTANCE.apply(it);
        return it;
    }
}
