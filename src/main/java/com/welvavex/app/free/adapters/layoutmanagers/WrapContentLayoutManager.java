/*
 * Measures a linear RecyclerView list to fit its content when the parent does not fix both
 * dimensions. onMeasure walks adapter positions in order and has measureChild fetch, measure and
 * recycle each view. It adds each size along the scrolling axis and takes the cross-axis size from
 * position 0. The shared measuredSize array carries each child's size back to the loop and keeps
 * its last value when a position is not measured. Padding, the parent's limits and a positive
 * maxHeight then clip the sum.
 */
package com.welvavex.app.free.adapters.layoutmanagers;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

public class WrapContentLayoutManager extends LinearLayoutManager {
    /**
     * Static, so once reflection on the insets field fails, markInsetsDirty stops trying for every
     * instance.
     */
    private static boolean sInsetsHackEnabled = true;
    private static Field insetsDirtyField = null;

    /**
     * Output slot of measureChild: index 0 is width, 1 is height, both including decorations and
     * margins; a position that is not measured adds the previous child's values again.
     */
    private final int[] measuredSize = new int[2];
    private final Rect decorInsets = new Rect();
    private final RecyclerView recyclerView;

    private int maxHeight;
    /**
     * Scrolling-axis size seeded into measuredSize before any child has been measured; see
     * initMeasuredSize.
     */
    private int defaultSize = 100;
    private boolean measurementDisabled;
    /**
     * Only used when recyclerView is non-null; a value of OVER_SCROLL_IF_CONTENT_SCROLLS makes
     * onMeasure switch the view between NEVER and ALWAYS.
     */
    private int overScrollMode = ViewCompat.OVER_SCROLL_ALWAYS;

    public WrapContentLayoutManager(Context context) {
        super(context);
        recyclerView = null;
    }

    public WrapContentLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public WrapContentLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public WrapContentLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        // AT_MOST and EXACTLY both bound the content; only UNSPECIFIED lets it grow freely.
        boolean wrapWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean wrapHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthDetermined = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightDetermined = heightMode == View.MeasureSpec.EXACTLY;

        int unspecSpec = makeUnspecifiedSpec();
        int width = 0;
        int height = 0;

        // With both sizes fixed by the parent there is nothing to wrap, so the stock
        // LinearLayoutManager measurement runs.
        if (widthDetermined && heightDetermined) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            final boolean verticalOrientation = getOrientation() == VERTICAL;
            initMeasuredSize(widthSize, heightSize, verticalOrientation);
            recycler.clear();
            final int stateItemCount = state.getItemCount();
            final int adapterItemCount = getItemCount();


            // Loops over the adapter count; positions at or past state.getItemCount() are skipped
            // but still add what is left in measuredSize.
            for (int i = 0; i < adapterItemCount; i++) {
                if (verticalOrientation) {

                    if (!measurementDisabled) {
                        if (i < stateItemCount) {
                            measureChild(recycler, i, widthSize, unspecSpec, measuredSize);
                        } else {
                            this.skipUnboundItem(i);
                        }
                    }

                    // Example: rows of 120 each under an AT_MOST height of 300 sum to 120, 240,
                    // then 360, which meets the limit and ends the loop.
                    height += measuredSize[1];
                    if (i == 0) {
                        width = measuredSize[0];
                    }
                    if (wrapHeight && height >= heightSize) {
                        break;
                    }
                } else {
                    if (!measurementDisabled) {
                        if (i < stateItemCount) {
                            measureChild(recycler, i, unspecSpec, heightSize, measuredSize);
                        } else {
                            this.skipUnboundItem(i);
                        }
                    }

                    width += measuredSize[0];
                    if (i == 0) {
                        height = measuredSize[1];
                    }
                    if (wrapWidth && width >= widthSize) {
                        break;
                    }
                }
            }


            // EXACTLY takes the parent size; otherwise padding is added and an AT_MOST limit clips
            // the sum.
            if (widthDetermined) {
                width = widthSize;
            } else {
                width += getPaddingLeft() + getPaddingRight();
                if (wrapWidth) {
                    width = Math.min(width, widthSize);
                }
            }

            if (heightDetermined) {
                height = heightSize;
            } else {
                height += getPaddingTop() + getPaddingBottom();
                if (wrapHeight) {
                    height = Math.min(height, heightSize);
                }
            }

            // A maxHeight of zero or less leaves the height alone; with content at 380 and
            // maxHeight at 300 the list is measured at 300.
            if (height > maxHeight && maxHeight > 0) {
                height = maxHeight;
            }

            setMeasuredDimension(width, height);

            // Example: a vertical list measured at 280 under AT_MOST 500 fits, so overscroll
            // becomes NEVER; at 500 it becomes ALWAYS.
            if (recyclerView != null && overScrollMode == ViewCompat.OVER_SCROLL_IF_CONTENT_SCROLLS) {
                // Overscroll is disabled when the content fits along the scrolling axis
                boolean wrapHeightSpared = verticalOrientation && (!wrapHeight || height < heightSize);
                boolean wrapWidthSpared = !verticalOrientation && (!wrapWidth || width < widthSize);
                ViewCompat.setOverScrollMode(recyclerView, wrapWidthSpared || wrapHeightSpared ? ViewCompat.OVER_SCROLL_NEVER : ViewCompat.OVER_SCROLL_ALWAYS);
            }
        }

    }

    private void skipUnboundItem(int position) {
    }

    /**
     * Seeds only while both entries are zero, before the first measurement or after an orientation
     * change.
     */
    private void initMeasuredSize(int widthSize, int heightSize, boolean verticalOrientation) {
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            if (verticalOrientation) {
                measuredSize[0] = widthSize;
                measuredSize[1] = defaultSize;
            } else {
                measuredSize[0] = defaultSize;
                measuredSize[1] = heightSize;
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Zeroing makes initMeasuredSize reseed for the new axis; the null check covers calls made
        // before this class's field initializers run, such as from the superclass constructor.
        if (measuredSize != null && getOrientation() != orientation) {
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSize,
                              int heightSize, int[] measuredDimension) {
        View view;
        try {
            // If the recycler cannot supply the position, measuredDimension stays unchanged and
            // the caller adds the previous size.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = p.leftMargin + p.rightMargin;
        final int vMargin = p.topMargin + p.bottomMargin;

        // we must make insets dirty in order calculateItemDecorationsForChild to operate
        markInsetsDirty(p);
        calculateItemDecorationsForChild(view, decorInsets);

        // Decorations add width/height + they will be used in 'widthUsed'/'heightUsed' calculation
        final int hDecorations = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        final int vDecorations = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        int verticalPadding = vPadding + vMargin + vDecorations;
        int horizontalPadding = hPadding + hMargin + hDecorations;
        // The space is reduced by padding, margins and decorations; with canScroll true, a wrap or
        // match child is not bounded on the scrolling axis.
        final int childWidthSpec = getChildMeasureSpec(widthSize, horizontalPadding, p.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(heightSize, verticalPadding, p.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);

        // Margins are added to the decorated size so the result is the full space the row
        // occupies.
        int measuredWidth = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        int measuredHeight = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;

        measuredDimension[0] = measuredWidth;
        measuredDimension[1] = measuredHeight;

        // Marked stale again so RecyclerView recomputes the insets on the view's next use rather
        // than reusing these.
        markInsetsDirty(p);
        // The view was never added as a child; handing it back lets later layout reuse it.
        recycler.recycleView(view);

    }

    /**
     * Marks the cached decoration insets of the given layout params as stale via reflection.
     */
    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (sInsetsHackEnabled) {
            try {
                if (insetsDirtyField == null) {
                    // Looked up by name on the support library's LayoutParams; a missing field or
                    // denied access turns the hack off instead of failing measurement.
                    insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    insetsDirtyField.setAccessible(true);
                }
                insetsDirtyField.set(lp, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableInsetsHack();
            }
        }

    }

    private static void disableInsetsHack() {
        // reflection failed, so the hack is skipped from now on
        sInsetsHackEnabled = false;
    }
}
