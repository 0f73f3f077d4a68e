/*
 * Failure listener with one shared instance that logs any exception raised while preloading a
 * model resource, through MobileVisionBase's logger.
 */
package mlkit.vision.image;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import tasks.OnFailureListener;

public final class PreloadErrorListener implements OnFailureListener {
    public static final PreloadErrorListener INSTANCE = new PreloadErrorListener();
    @Override
    public final void onFailure(Exception exception) {
        MobileVisionBase.logger.error("MobileVisionBase", "Error preloading model resource", exception);
    }
}
