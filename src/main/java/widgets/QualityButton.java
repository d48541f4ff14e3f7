package widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.android.app.models.Quality;
import com.google.android.material.button.MaterialButton;

/** A checkable button in the player's quality list, holding the quality it selects. */
public class QualityButton extends MaterialButton {
    private Quality quality;

    public QualityButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckable(true);
    }

    public Quality getQuality() {
        return quality;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }
}
