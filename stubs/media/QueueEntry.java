// Stand-in for a Cast holder (kind, three values, an amount) under the renamed name that
// DispatchingWrapper fills.
package media;

public final class QueueEntry {
    public int type;
    public Object first;
    public Object second;
    public Object third;
    public double amount;
}
