/*
 * Each instance reads a single image file as one sample by handing every Extractor call to a
 * SingleSampleExtractor. kind only decides, at construction, which settings and MIME type that
 * delegate gets, and every later switch calls the same delegate method on every branch.
 */
package image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.EOFException;

import playback.DecodeException;
import playback.FormatException;
import playback.ParseException;
import playback.ReadException;
import playback.SourceException;
import playback.StreamException;

import androidx.media3.extractor.PositionHolder;

// Single-image extractor: kind 1 reads PNG files, every other kind reads BMP files.
public final class ImageExtractor implements Extractor {
    public final int kind;
    /**
     * Holds all of the parsing state; this class adds none of its own.
     */
    public final SingleSampleExtractor delegate;

    /**
     * Both configurations pass 2 as the second argument and differ only in the first argument and
     * the MIME type. Kind 0, kind 2 or any other value gets the BMP setup.
     */
    public ImageExtractor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                break;
            default:
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
        }
    }
    @Override
    public final void release() {
    }
    @Override
    public final void seek(long position, long time) {
        switch (this.kind) {
            case 1:
            case 0:
                this.delegate.seek(position, time);
                return;
            default:
                this.delegate.seek(position, time);
                return;
        }
    }
    @Override
    public final void init(ExtractorOutput output) {
        switch (this.kind) {
            case 1:
                this.delegate.init(output);
                return;
            case 0:
                this.delegate.init(output);
                return;
            case 2:
            default:
                this.delegate.init(output);
                return;
        }
    }
    @Override
    public final boolean sniff(ExtractorInput input) throws java.io.IOException {
        switch (this.kind) {
            case 1:
            case 2:
                break;
            case 0:
            default:
                return this.delegate.sniff(input);
        }
        return this.delegate.sniff(input);
    }
    @Override
    public final int read(ExtractorInput input, PositionHolder position) throws java.io.IOException, SourceException, FormatException,
            DecodeException, StreamException, ParseException, ReadException, EOFException {
        switch (this.kind) {
            case 3:
                break;
            case 1:
            case 2:
            case 0:
            default:
                return this.delegate.read(input, position);
        }
        return this.delegate.read(input, position);
    }
}
