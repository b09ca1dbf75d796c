package app.data.api;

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
        RoomRepository.addInvitedUserToGroup(i, (list));
        return list;
    }
}
