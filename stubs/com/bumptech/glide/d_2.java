package com.bumptech.glide;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for androidx.customview's ViewDragHelper.Callback under the shrunk name (and shrunk method
 * names) that the shrinker gave it: d/e = clampViewPositionHorizontal/Vertical, v =
 * getViewHorizontalDragRange, y = onViewCaptured, z = onViewDragStateChanged, A =
 * onViewPositionChanged, B = onViewReleased, J = tryCaptureView. The served callback's methods call them.
 */
public abstract class d_2 extends ViewDragHelper.Callback {
    public int d(View child, int left) {
        return 0;
    }

    public int e(View child, int top) {
        return 0;
    }

    public int v(View child) {
        return 0;
    }

    public void y(View capturedChild, int activePointerId) {
    }

    public void z(int state) {
    }

    public void A(View changedView, int left, int top) {
    }

    public void B(View releasedChild, float xvel, float yvel) {
    }

    public abstract boolean J(View child, int pointerId);

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return d(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return e(child, top);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return v(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        y(capturedChild, activePointerId);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        z(state);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        A(changedView, left, top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        B(releasedChild, xvel, yvel);
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return J(child, pointerId);
    }
}
