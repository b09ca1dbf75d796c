package app.chat;

import g.a.c0.o_2;

public final class StringCheckC implements o_2 {
    public static final StringCheckC INSTANCE = new StringCheckC();

    private StringCheckC() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.checkStringC(it);
        return it;
    }
}
