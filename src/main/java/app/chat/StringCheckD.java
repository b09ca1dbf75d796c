package app.chat;

import g.a.c0.o_2;

public final class StringCheckD implements o_2 {
    public static final StringCheckD INSTANCE = new StringCheckD();

    private StringCheckD() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Runs the HxChatManager check, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.checkStringD(it);
        return it;
    }
}
