/*
 * Supplies accessibility behaviour for two kinds of view, chosen by which constructor ran. For a
 * CastSeekBar (kind 0) it reports the view as a SeekBar with an item count and position, and
 * offers scroll actions when the view is enabled. It performs those actions by stepping the
 * progress and notifying the seek bar's listener. For an InputLayout (kind 1) it keeps the default
 * behaviour, but labels the node by the layout's edit text when one exists.
 */
package app.cast;

import input.InputLayout;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import cast.session.DispatchingWrapper;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;
    public final Object target;

    public SeekBarAccessibilityDelegate(InputLayout inputLayout) {
        super();
        this.kind = 1;
        this.target = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(SeekBar.class.getName());

                // The item count is taken from G.b and the current index from getProgress(), so
                // accessibility services receive the position as an index within that count.
                int max = ((CastSeekBar) this.target).G.b;
                int progress = ((CastSeekBar) this.target).getProgress();
                event.setItemCount(max);
                event.setCurrentItemIndex(progress);
                break;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                break;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(SeekBar.class.getName());
                // Scroll actions are advertised only for an enabled view, which matches
                // performAccessibilityAction refusing every action on a disabled one.
                if (host.isEnabled()) {
                    info.addAction(4096);
                    info.addAction(8192);
                    break;
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                EditText editText = ((InputLayout) this.target).textInputLayout.getEditText();
                if (editText != null) {
                    info.setLabeledBy(editText);
                    break;
                }
                break;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.kind) {
            case 0:
                boolean handled = false;
                if (host.isEnabled()) {
                    // The default handling gets the first chance. Only when it declines does the
                    // delegate handle the two scroll actions itself; any other action then returns
                    // false.
                    if (super.performAccessibilityAction(host, action, args)) {
                        handled = true;
                    } else if (action == 4096 || action == 8192) {
                        handled = true;
                        // scroll forward (4096) or backward (8192) by a twentieth of the range
                        CastSeekBar seekBar = (CastSeekBar) this.target;
                        int i = CastSeekBar.c0;
                        seekBar.e();
                        // The step is a twentieth of G.b by integer division. For example, with
                        // 1000 the step is 50, so a backward scroll from progress 300 passes 250
                        // to d. When G.b is below 20 the step is 0.
                        int max = seekBar.G.b / 20;
                        if (action == 8192) {
                            max = -max;
                        }
                        int progress = seekBar.getProgress() + max;
                        seekBar.d(progress);
                        seekBar.H = false;
                        DispatchingWrapper sessionListener = seekBar.L;
                        if (sessionListener != null) {
                            sessionListener.seekToProgress(seekBar);
                        }
                    }
                }
                return handled;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    public SeekBarAccessibilityDelegate(CastSeekBar seekBar) {
        super();
        this.kind = 0;
        this.target = seekBar;
    }
}
