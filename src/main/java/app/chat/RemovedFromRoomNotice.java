package app.chat;

import io.reactivex.functions.Function;

public final class RemovedFromRoomNotice implements Function {
    public static final RemovedFromRoomNotice INSTANCE = new RemovedFromRoomNotice();

    private RemovedFromRoomNotice() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Shows the HxChatManager notice, then passes the same string on unchanged.
        String it = (String) o;
        HxChatManager.RemovedFromRoomNotice.INSTANCE.apply(it);
        return it;
    }
}
