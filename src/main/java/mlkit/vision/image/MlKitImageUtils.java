/*
 * Holds a shared logger tagged MLKitImageUtils and one static instance.
 */
package mlkit.vision.image;

import logging.Logger;

public final class MlKitImageUtils {
    public static final Logger logger = new Logger("MLKitImageUtils", "");
    public static MlKitImageUtils instance = new MlKitImageUtils();
}
