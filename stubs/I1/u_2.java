// Stand-in for androidx.recyclerview's ListAdapter under its shrunk name u_2, with the members the app's
// adapters use: d = onBindViewHolder, e = onCreateViewHolder (the parent is the RecyclerView),
// g = getItem, k = submitList.
package I1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import S1.p0_2;

public abstract class u_2 extends ListAdapter<Object, p0_2> {
    protected u_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public abstract void d(p0_2 holder, int position);

    public abstract p0_2 e(RecyclerView recyclerView, int type);

    @Override
    public final void onBindViewHolder(p0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup parent, int type) {
        return e((RecyclerView) parent, type);
    }

    public final Object g(int position) {
        return getItem(position);
    }

    public final void k(List list) {
        submitList(list);
    }
}
