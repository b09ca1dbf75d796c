package app.chat;

import g.a.c0.o_2;

public final class StringCheckA implements o_2 {
    public static final StringCheckA INSTANCE = new StringCheckA();

    private StringCheckA() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.checkStringA(it);
        return it;
    }
}
