// Stand-in for Glide's DataUrlLoader, which DispatchingWrapper builds: "data:" URLs, decoded by its
// opener.
package glide;

public final class DataUrlLoader implements ModelLoader {
    public final int kind;
    public final StreamOpener opener;

    public DataUrlLoader(int kind, StreamOpener opener) {
        this.kind = kind;
        this.opener = opener;
    }

    @Override
    public boolean handles(Object model) {
        return model != null && model.toString().startsWith("data:image");
    }
}
