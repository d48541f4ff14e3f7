// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder under its shrunk name p0_2, the base of
// the app's row holders.
package S1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class p0_2 extends RecyclerView.ViewHolder {
    public p0_2(View itemView) {
        super(itemView);
    }
}
