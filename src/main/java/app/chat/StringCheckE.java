package app.chat;

import g.a.c0.o_2;

public final class StringCheckE implements o_2 {
    public static final StringCheckE INSTANCE = new StringCheckE();

    private StringCheckE() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.checkStringE(it);
        return it;
    }
}
