/*
 * Zoom state lives in two fields: matrix, the transform used once the view switches to the MATRIX
 * scale type, and zoom, the running scale relative to the fitted image. Every touch event goes to
 * both a scale detector and a gesture detector. A pinch copies the fitted transform into the
 * matrix on its first step and then multiplies it, a scroll pans only while zoomed in, and a
 * double tap returns to FIT_CENTER.
 */
package com.welvavex.app.free.images;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view for the full-screen image: pinch zooms (up to four times the fitted size), a drag
 * pans the zoomed image and a double tap fits it to the view again.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                // Clamps this step so zoom stays between 1 and MAX_ZOOM: at zoom 3 a factor of 2
                // is cut to 4/3, which reaches 4; at zoom 1 a factor of 0.5 is raised to 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The matrix itself is not reset here; on the next pinch, startMatrix sees
                // FIT_CENTER again and reloads the matrix from the fitted image.
                zoom = 1f;
                setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        });
    }

    /**
     * Zooming starts from the fitted image: its matrix is taken over once.
     */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Claims every event, so the view keeps receiving the rest of each gesture for the
        // detectors.
        return true;
    }
}
