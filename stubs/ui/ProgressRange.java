// Stand-in for the Cast UIMediaController's progress range under the renamed name that
// DispatchingWrapper reads: where the seek bar starts, and how far a live stream can be sought.
package ui;

public class ProgressRange {
    public long startPosition;
    public long liveSeekableEnd = Long.MAX_VALUE;

    public long getStartPosition() {
        return startPosition;
    }

    public boolean canSeekLive(long position) {
        return position >= startPosition && position <= liveSeekableEnd;
    }
}
