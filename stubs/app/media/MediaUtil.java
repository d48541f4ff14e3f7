package app.media;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Stand-in for media3's Util.inflate and Util.constrainValue over ParsableBuffer. */
public final class MediaUtil {
    private MediaUtil() {
    }

    /** Inflates what is left of input into output; false when the data is not a complete zlib stream. */
    public static boolean inflate(ParsableBuffer input, ParsableBuffer output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.data;
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[2 * input.bytesLeft()];
        }
        // A null inflater throws here, whereas media3's Util.inflate makes a fresh Inflater when
        // given null.
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.setData(outputSize, outputData);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == outputData.length) {
                    outputData = Arrays.copyOf(outputData, outputData.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
