/*
 * Rx mapping step that writes the uploaded addresses into the stored path list through
 * ImageUploadPresenter.replaceUploadedPaths and emits that edited list instead of the upload
 * result.
 */
package app.presenter;

import java.util.List;

public final class UploadResultMapper implements io.reactivex.functions.Function<List<String>, List<String>> {

        public final List paths;

        public UploadResultMapper(List paths) {
            this.paths = paths;
        }

        @Override
        public final List<String> apply(List<String> uploaded) throws Exception {
            List paths = this.paths;
            List newUrlList = (List) uploaded;
            ImageUploadPresenter.replaceUploadedPaths(paths, newUrlList);
            return paths;
        }
    }
