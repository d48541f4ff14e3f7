package app.media;

/** Stand-in for media3's util.Consumer: receives each decoded result. */
public interface ResultConsumer {
    void accept(Object result);
}
