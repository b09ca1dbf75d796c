/*
 * An RxJava map Function that takes a List, calls removeUserFromGroup2 with the current room's
 * group id and index, and returns the input list unchanged.
 */
package app.data.api;

import app.chat.HxChatManager;
import app.chat.RoomManager;
import io.reactivex.functions.Function;

import java.util.List;

public final class CachePersister implements Function {

    public final int index;

    public CachePersister(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        int i = index;
        List list = (List) obj;
        HxChatManager.getInstance().removeUserFromGroup2(RoomManager.getInstance().getRoomInfo().groupid, i);
        return list;
    }
}
