// Stand-in for material's IndicatorViewController (its TextInputLayout) under the
// renamed name that app/cast/SeekBarAccessibilityDelegate reads.
package input;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayout {
    public final TextInputLayout textInputLayout;

    public InputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
