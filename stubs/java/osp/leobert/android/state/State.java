// Stand-in for the state library (osp.leobert.android.state), which no package registry serves:
// up to a fixed number of on/off flags, each given out as a one-bit mask.
package osp.leobert.android.state;

public class State {
    private final int capacity;
    private int allocated = 0;
    private long state = 0L;

    public State(int capacity) {
        if (capacity < 0 || capacity > 64) throw new IllegalArgumentException("0..64 flags, not " + capacity);
        this.capacity = capacity;
    }

    /**
     * The mask of the next free flag.
     */
    public long awardStateMask() {
        if (allocated >= capacity) throw new IllegalStateException("all " + capacity + " flags are given out");
        return 1L << allocated++;
    }

    public void applyState(long mask) {
        state |= mask;
    }

    public void removeState(long mask) {
        state &= ~mask;
    }

    /**
     * True when every flag of mask is on.
     */
    public boolean isOnState(long mask) {
        return (state & mask) == mask;
    }
}
