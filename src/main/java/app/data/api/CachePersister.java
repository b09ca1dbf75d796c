package app.data.api;

import g.a.c0.o_2;

import java.util.List;

public final class CachePersister implements o_2 {

    public final int index;

    public CachePersister(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        int i = index;
        List list = (List) obj;
        RoomRepository.joinGroup(i, (list));
        return list;
    }
}
