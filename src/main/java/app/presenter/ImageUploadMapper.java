/*
 * Wraps RoomUpdatePresenter.processImage as an RxJava Function so the room update chain can pass
 * one shared instance to map. It changes the given map in place and returns that same object.
 */
package app.presenter;

import io.reactivex.functions.Function;

import java.util.Map;

// Checks and uploads the room image inside the update chain.
public final class ImageUploadMapper implements Function<Map<String, Object>, Map<String, Object>> {
    public static final ImageUploadMapper INSTANCE = new ImageUploadMapper();

    private ImageUploadMapper() {}

    @Override
    public final Map<String, Object> apply(Map<String, Object> o) throws Exception {
        Map<String, Object> values = o;
        RoomUpdatePresenter.processImage(values);
        return values;
    }
}
