/*
 * Rx mapping step that casts the response to a HashMap, lets UserListPresenter2.applyOnlineStatus
 * set each stored user's online flag from it, and emits the user list instead of the map.
 */
package app.presenter;

import java.util.HashMap;
import java.util.List;

public final class OnlineStatusMapper implements io.reactivex.functions.Function {

        public final List users;

        public OnlineStatusMapper(List users) {
            this.users = users;
        }

        @Override
        public final Object apply(Object result) throws Exception {
            List users = this.users;
            HashMap status = (HashMap) result;
            UserListPresenter2.applyOnlineStatus(users, status);
            return users;
        }
    }
