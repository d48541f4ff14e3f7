package widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.android.app.models.Subtitle;
import com.google.android.material.button.MaterialButton;

/** A checkable button in the player's subtitle list, holding the subtitle it selects. */
public class SubtitleButton extends MaterialButton {
    private Subtitle subtitle;

    public SubtitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckable(true);
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Subtitle subtitle) {
        this.subtitle = subtitle;
    }
}
