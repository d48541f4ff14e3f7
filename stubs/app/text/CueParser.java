package app.text;

import app.media.ResultConsumer;

/**
 * Stand-in for media3's SubtitleParser: decode = parse; getTrackType answers the cue replacement
 * behaviour (2 = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE).
 */
public interface CueParser {
    void decode(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output);

    int getTrackType();
}
