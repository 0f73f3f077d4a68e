/*
 * Turns an InputImage into a byte buffer laid out as a luma plane followed by interleaved chroma.
 * Bitmaps (format -1) are converted pixel by pixel, and YV12 buffers have their planes rearranged.
 * Format 17 buffers are returned unchanged; format 35 and any other format throw.
 */
package mlkit.vision.image;

import android.graphics.Bitmap;
import android.os.Build;

import failures.CodedException;
import vision.InputImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ImageBufferConverter {
    // Returns the image as a buffer with the Y plane followed by interleaved V/U samples (NV21 layout).
    public static final ByteBuffer toByteBuffer(InputImage inputImage) {
        ByteBuffer byteBuffer;
        int format = inputImage.format;
        if (format == -1) {
            Bitmap bitmap = inputImage.bitmap;
            Objects.requireNonNull(bitmap, "null reference");
            // Pixels cannot be read from hardware bitmaps, so a software ARGB_8888 copy is read
            // instead.
            if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Chroma is subsampled 2x2 and rounded up, so a width of 5 gives 3 chroma columns.
            int chromaWidth = (int) Math.ceil(width / 2.0);
            int chromaHeight = (int) Math.ceil(height / 2.0);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The size is luma plus two bytes per chroma sample. For example, a 4x4 image gives 16
            // + 2*2*2 = 24 bytes.
            ByteBuffer outputBuffer = ByteBuffer.allocateDirect((width * height) + (chromaWidth * 2 * chromaHeight));
            int pixelIndex = 0;
            int chromaIndex = width * height;
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    int temp = pixels[pixelIndex];
                    int red = (temp >> 16) & 0xFF;
                    int green = (temp >> 8) & 0xFF;
                    int blue = temp & 0xFF;
                    // Fixed-point integer coefficients, where adding 128 rounds before the shift
                    // by 8. For a white pixel (255, 255, 255), y = 16 + (56228 >> 8) = 235, and u
                    // and v both come out as 128.
                    int u = 128 + ((((((blue * 112) - (green * 74)) - (red * 38)) + 128) >> 8));
                    int v = 128 + ((((((red * 112) - (green * 94)) - (blue * 18)) + 128) >> 8));
                    int y = 16 + ((((((red * 66) + (green * 129)) + (blue * 25)) + 128) >> 8));
                    outputBuffer.put((row * width) + column, (byte) Math.min(255, y));
                    // On even rows pixelIndex starts at row*width, which is even, so this picks
                    // even columns of even rows. Width 5 gives columns 0, 2 and 4, matching
                    // chromaWidth.
                    if ((row % 2) == 0 && (pixelIndex % 2) == 0) {
                        outputBuffer.put(chromaIndex, (byte) Math.min(255, v));
                        outputBuffer.put(chromaIndex + 1, (byte) Math.min(255, u));
                        chromaIndex += 2;
                    }
                    pixelIndex++;
                }
            }
            return outputBuffer;
        }
        if (format != 17) {
            if (format == 35) {
                // Always fails with a NullPointerException for this format.
                Objects.requireNonNull(null, "null reference");
                throw null;
            }
            if (format == 842094169) {
                // YV12: copy the Y plane, then interleave the V and U planes.
                byteBuffer = inputImage.byteBuffer;
                Objects.requireNonNull(byteBuffer, "null reference");
                ((Buffer) byteBuffer).rewind();
                int limit = byteBuffer.limit();
                // The buffer is split into six parts: four for Y and one each for V and U. For
                // example, limit 24 gives 4, so 16 Y bytes are copied.
                int formatLimit = limit / 6;
                ByteBuffer directByteBuffer = ByteBuffer.allocateDirect(limit);
                for (int j = 0; j < formatLimit * 4; j++) {
                    directByteBuffer.put(j, byteBuffer.get(j));
                }
                for (int j = 0; j < formatLimit * 2; j++) {
                    // Even j reads the V plane at 4f + j/2 and odd j reads the U plane at 5f +
                    // j/2. With f = 4, j = 0, 1 and 2 read indexes 16, 20 and 17.
                    directByteBuffer.put(formatLimit * 4 + j, byteBuffer.get(formatLimit * 4 + ((j % 2) * formatLimit) + (j / 2)));
                }
                return directByteBuffer;
            }
            // Unknown formats raise a CodedException with code 13.
            throw rethrow(new CodedException("Unsupported image format", 13));
        }
        byteBuffer = inputImage.byteBuffer;
        Objects.requireNonNull(byteBuffer, "null reference");
        return byteBuffer;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type lets callers write "throw rethrow(...)", so the compiler treats that
        // path as ending.
        throw (T) thrown;
    }
}
