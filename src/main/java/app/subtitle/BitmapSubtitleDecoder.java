/*
 * Decodes one bitmap-subtitle packet into image cues. The packet is optionally zlib-inflated
 * first. It is then read as sections, each a one-byte type and a two-byte length. Palette,
 * bitmap-data and position sections fill the shared bitmapState, and an end section (type 128)
 * turns the collected state into at most one cue and clears it. Bitmap data may arrive over
 * several type-21 sections, which are appended into bitmapState's RLE buffer until it reaches its
 * declared size. Every cue found in the packet goes to the callback in a single TimedCues.
 */
package app.subtitle;

import android.graphics.Bitmap;

import app.cue.SubtitleCue;
import app.media.MediaUtil;
import app.media.ParsableBuffer;
import app.media.ResultConsumer;
import app.text.CueParser;
import app.text.ParseOptions;
import app.text.TimedCues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class BitmapSubtitleDecoder implements CueParser {
    /**
     * Collects palette, geometry and RLE bytes across sections until an end section consumes them;
     * it is cleared at the start of each decode and after each end section.
     */
    public final BitmapCueState bitmapState = new BitmapCueState();
    /**
     * Created on the first compressed packet and reused by later calls.
     */
    public Inflater inflater;
    /**
     * Receives the inflated packet, which then replaces the source data for section parsing.
     */
    public final ParsableBuffer inflatedBuffer = new ParsableBuffer();
    public final ParsableBuffer sourceBuffer = new ParsableBuffer();

    @Override
    public final void decode(byte[] data, int offset, int length, ParseOptions subtitleInfo, ResultConsumer callback) {
        ParsableBuffer buffer = this.sourceBuffer;
        buffer.setData(offset + length, data);
        buffer.setPosition(offset);
        // A leading 0x78 byte marks zlib-compressed data
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            ParsableBuffer inflatedBuffer = this.inflatedBuffer;
            // If inflation returns false, the original bytes are parsed as they are.
            if (MediaUtil.inflate(buffer, inflatedBuffer, this.inflater)) {
                buffer.setData(inflatedBuffer.limit, inflatedBuffer.data);
            }
        }
        // Clears state left by an earlier packet so a cue is only built from sections in this one.
        BitmapCueState bitmapState = this.bitmapState;
        bitmapState.planeWidth = 0;
        bitmapState.planeHeight = 0;
        bitmapState.bitmapX = 0;
        bitmapState.bitmapY = 0;
        bitmapState.bitmapWidth = 0;
        bitmapState.bitmapHeight = 0;
        ParsableBuffer rleBuffer = bitmapState.bitmapData;
        rleBuffer.reset(0);
        bitmapState.colorsSet = false;
        ArrayList bitmapCues = new ArrayList();
        // Three bytes are the minimum for a section header, so a shorter tail is ignored.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            int nextSectionPosition = buffer.position + sectionLength;
            SubtitleCue cue;
            // A section claiming more bytes than remain is truncated; jumping to the limit ends
            // the loop without a cue.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                int[] colors = bitmapState.colors;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // Palette: YCrCb entries converted to ARGB colors
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                buffer.skipBytes(2);
                                // Indexes not named in this palette become 0, a fully transparent
                                // color.
                                Arrays.fill(colors, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int index = buffer.readUnsignedByte();
                                    int luma = buffer.readUnsignedByte();
                                    int chromaRed = buffer.readUnsignedByte();
                                    int chromaBlue = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    double y = luma;
                                    double cr = chromaRed - 128;
                                    double cb = chromaBlue - 128;
                                    // Red, green and blue are each clamped to 0..255 and packed
                                    // under the alpha byte; luma 128 with both chroma values at
                                    // 128 gives gray 0x80 in every channel.
                                    colors[index] = MediaUtil.constrain((int) (1.402 * cr + y), 0, 255) << 16 | alpha << 24
                                            | MediaUtil.constrain((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                                            | MediaUtil.constrain((int) (cb * 1.772 + y), 0, 255);
                                }
                                bitmapState.colorsSet = true;
                                break;
                            }
                        case 21:
                            {
                                // Run-length encoded bitmap data, possibly split over several sections
                                if (sectionLength < 4) {
                                    // After the break, the position is moved to the next section's
                                    // start, so a rejected section is skipped whole.
                                    break;
                                }
                                buffer.skipBytes(3);
                                // The high bit of the flags byte marks the fragment that starts a
                                // new bitmap.
                                boolean isFirstFragment = (0x80 & buffer.readUnsignedByte()) != 0;
                                int remaining = sectionLength - 4;
                                if (isFirstFragment) {
                                    // A first fragment needs seven more bytes: three for the total
                                    // length, then two each for width and height.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = buffer.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    bitmapState.bitmapWidth = buffer.readUnsignedShort();
                                    bitmapState.bitmapHeight = buffer.readUnsignedShort();
                                    // The declared total counts the four width and height bytes,
                                    // so only the rest is RLE data.
                                    totalLength -= 4;
                                    rleBuffer.reset(totalLength);
                                    remaining = sectionLength - 11;
                                }
                                int position = rleBuffer.position;
                                int rleLimit = rleBuffer.limit;
                                if (position < rleLimit && remaining > 0) {
                                    // Excess bytes beyond the declared size are dropped. With 100
                                    // RLE bytes declared and 60 already stored, a fragment
                                    // carrying 50 contributes only 40.
                                    int count = Math.min(remaining, rleLimit - position);
                                    buffer.readBytes(rleBuffer.data, position, count);
                                    rleBuffer.setPosition(position + count);
                                }
                                break;
                            }
                        case 22:
                            // Plane size and bitmap position
                            if (sectionLength < 19) {
                                break;
                            }
                            bitmapState.planeWidth = buffer.readUnsignedShort();
                            bitmapState.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            bitmapState.bitmapX = buffer.readUnsignedShort();
                            bitmapState.bitmapY = buffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // End of the set: build a cue from the collected state, then reset it
                    int rleLimit;
                    // A cue is built only when sizes are nonzero, a palette was seen, and every
                    // declared RLE byte has arrived.
                    if (bitmapState.planeWidth != 0 && bitmapState.planeHeight != 0 && bitmapState.bitmapWidth != 0
                            && bitmapState.bitmapHeight != 0 && (rleLimit = rleBuffer.limit) != 0
                            && rleBuffer.position == rleLimit && bitmapState.colorsSet) {
                        rleBuffer.setPosition(0);
                        int pixelCount = bitmapState.bitmapWidth * bitmapState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount) {
                            // A nonzero byte is one pixel of that palette index.
                            int colorIndex = rleBuffer.readUnsignedByte();
                            int nextPixelIndex;
                            if (colorIndex != 0) {
                                nextPixelIndex = pixelIndex + 1;
                                pixels[pixelIndex] = colors[colorIndex];
                            } else {
                                int switchBits = rleBuffer.readUnsignedByte();
                                // A zero byte followed by a zero marks an end of line; no pixels
                                // are added, so the next line starts at the next pixel index.
                                if (switchBits == 0) {
                                    continue;
                                }
                                // Bit 0x40 selects a 14-bit length from the low six bits and the
                                // next byte; bit 0x80 says a color index follows, otherwise index
                                // 0 is used. The bytes 0x00 0x85 0x03 give five pixels of
                                // colors[3].
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | rleBuffer.readUnsignedByte();
                                int color = (switchBits & 0x80) == 0 ? colors[0] : colors[rleBuffer.readUnsignedByte()];
                                // Clamping to pixelCount keeps an overlong run inside the pixel
                                // array.
                                nextPixelIndex = Math.min(runLength + pixelIndex, pixelCount);
                                Arrays.fill(pixels, pixelIndex, nextPixelIndex, color);
                            }
                            pixelIndex = nextPixelIndex;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, bitmapState.bitmapWidth, bitmapState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = bitmapState.bitmapX;
                        float planeWidth = bitmapState.planeWidth;
                        float bitmapY = bitmapState.bitmapY;
                        float planeHeight = bitmapState.planeHeight;
                        // Position and size become fractions of the plane. A 960x120 bitmap at x
                        // 480, y 900 on a 1920x1080 plane gives x 0.25, y about 0.833, width 0.5
                        // and height about 0.111.
                        float widthFraction = bitmapState.bitmapWidth / planeWidth;
                        float heightFraction = bitmapState.bitmapHeight / planeHeight;
                        cue = new SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                                -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // State is cleared whether or not a cue was built, so the next display set
                    // starts empty.
                    bitmapState.planeWidth = 0;
                    bitmapState.planeHeight = 0;
                    bitmapState.bitmapX = 0;
                    bitmapState.bitmapY = 0;
                    bitmapState.bitmapWidth = 0;
                    bitmapState.bitmapHeight = 0;
                    rleBuffer.reset(0);
                    bitmapState.colorsSet = false;
                }
                // Realigns to the declared section end regardless of how many bytes the branch
                // read.
                buffer.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                bitmapCues.add(cue);
            }
        }
        // All cues from the packet are delivered together, with the same constant used for both
        // time values.
        callback.accept(new TimedCues(bitmapCues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final int getTrackType() {
        return 2;
    }
}
