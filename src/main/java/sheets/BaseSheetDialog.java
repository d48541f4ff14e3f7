package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: Material's BottomSheetDialogFragment, whose view callbacks the
 * sheets implement in their two- and one-argument forms, with the layout inflater they cache.
 */
public abstract class BaseSheetDialog extends BottomSheetDialogFragment {
    public LayoutInflater layoutInflater;

    public LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
