/*
 * Rx mapping step that passes its stored user list and the incoming result map to
 * PublishPresenter.processMedia, then emits that same map object.
 */
package app.presenter;

import java.util.List;
import java.util.Map;

public final class ContactStatusMapper implements io.reactivex.functions.Function<Map<String, Object>, Map<String, Object>> {

        public final List users;

        public ContactStatusMapper(List users) {
            this.users = users;
        }

        @Override
        public final Map<String, Object> apply(Map<String, Object> result) throws Exception {
            List users = this.users;
            Map status = (Map) result;
            PublishPresenter.processMedia(users, status);
            return status;
        }
    }
