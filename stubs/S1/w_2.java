// Stand-in for androidx.recyclerview's DiffUtil.ItemCallback under its shrunk name w_2:
// d = areItemsTheSame, b = areContentsTheSame.
package S1;

import androidx.recyclerview.widget.DiffUtil;

public abstract class w_2 extends DiffUtil.ItemCallback<Object> {
    public abstract boolean d(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return d(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }
}
