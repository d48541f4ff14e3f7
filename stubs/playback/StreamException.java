package playback;

import java.io.IOException;

/** Stand-in for a media3 read failure named in Extractor.read's throws clause (media3 throws IOException, ParserException). */
public class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
