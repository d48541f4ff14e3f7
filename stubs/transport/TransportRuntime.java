// Stand-in for Firebase datatransport's TransportRuntime (transport-runtime) under the renamed
// name that DispatchingWrapper sets up for Cast analytics. Events are kept in memory: this app has
// no upload backend for them.
package transport;

import android.content.Context;

import backends.Destinations;

import com.google.android.datatransport.Encoding;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    public interface Transformer {
        byte[] apply(Object event);
    }

    public static final class Transport {
        public final String name;
        public final Encoding encoding;
        private final Transformer transformer;
        public final List<byte[]> sent = new ArrayList<>();

        Transport(String name, Encoding encoding, Transformer transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        public void send(Object event) {
            sent.add(transformer.apply(event));
        }
    }

    public static final class Factory {
        public final Destinations destination;

        Factory(Destinations destination) {
            this.destination = destination;
        }

        public Transport getTransport(String name, Encoding encoding, Transformer transformer) {
            // This stub skips the encoding check; transport-runtime throws
            // IllegalArgumentException when the destination does not support the encoding.
            return new Transport(name, encoding, transformer);
        }
    }

    private static TransportRuntime instance;

    /**
     * The context is ignored here.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(Destinations destination) {
        return new Factory(destination);
    }
}
