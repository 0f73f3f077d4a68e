/*
 * Callable with one shared instance. call reads the MobileVisionBase logger and returns null,
 * doing no other work.
 */
package mlkit.vision.image;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import logging.Logger;

import java.util.concurrent.Callable;

public final class PreloadCallable implements Callable {
    public static final PreloadCallable INSTANCE = new PreloadCallable();
    @Override
    public final Object call() {
        Logger logger = MobileVisionBase.logger;
        return null;
    }
}
