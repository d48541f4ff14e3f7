package app.text;

/** Stand-in for media3's SubtitleParser.OutputOptions (which cues to output); the bitmap decoder does not read it. */
public final class ParseOptions {
}
