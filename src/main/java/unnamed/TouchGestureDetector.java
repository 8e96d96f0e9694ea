/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent feeds multi-pointer events to a ScaleGestureDetector and every event to
 * handleMotionEvent. handleMotionEvent follows one active pointer, its last position and a
 * VelocityTracker across down, move, up, cancel and pointer-up events. A drag starts only once
 * movement passes the system touch slop, and a fling is reported on release when the drag speed
 * reaches the system minimum fling velocity.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {
    public final float minFlingVelocity;

    public final float touchSlop;

    public final ScaleGestureDetector scaleDetector;

    public GestureListener listener;

    public boolean dragging;

    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;

    /**
     * Index of activePointerId within the latest event; it is recomputed at the end of each
     * handled event.
     */
    public int activePointerIndex = 0;

    /**
     * Position at the last down or the last reported drag step, used as the base for drag deltas.
     */
    public float lastX;

    public float lastY;

    public VelocityTracker velocityTracker;

    public TouchGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor returns false, so the detector keeps accumulating
                // instead of treating the event as handled. A negative factor is consumed but not
                // passed on.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    if (scaleFactor >= 0.0F) {
                        TouchGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    }

                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to report onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    /**
     * The stored index can be stale or -1, and getX then throws, so this falls back to the first
     * pointer.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Scale detection only sees events while at least two pointers are down.
            if (event.getPointerCount() > 1) {
                this.scaleDetector.onTouchEvent(event);
            }

            return this.handleMotionEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleMotionEvent(MotionEvent ev) {

        int pointerIndex;
        int pointerId;
        // Masked action codes: 0 down, 1 up, 2 move, 3 cancel, 6 secondary pointer up; any other
        // action only refreshes the index below.
        switch(ev.getAction() & 255) {
            case 0:
                this.activePointerId = ev.getPointerId(0);

                // Each gesture gets a fresh tracker, which is recycled on up or cancel.
                this.velocityTracker = VelocityTracker.obtain();
                if (null != this.velocityTracker) {
                    this.velocityTracker.addMovement(ev);
                }

                this.lastX = this.getActiveX(ev);
                this.lastY = this.getActiveY(ev);
                this.dragging = false;

                break;
            case 1:
                this.activePointerId = -1;
                // A fling is considered only after a real drag. Velocity is in pixels per second,
                // and its sign is flipped for the listener.
                if (this.dragging && null != this.velocityTracker) {
                    this.lastX = this.getActiveX(ev);
                    this.lastY = this.getActiveY(ev);

                    this.velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    // Example: vX 300, vY -900 with a minimum of 150 gives a largest magnitude of
                    // 900, which is at least 150, so onFling receives -300 and 900.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
                    }
                }

                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                break;
            case 2:
                float x = this.getActiveX(ev);
                float y = this.getActiveY(ev);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.dragging) {
                    // Once past the slop, dragging stays true until the next down. Example: with
                    // slop 8, dx 6 and dy 6 give a distance of about 8.49, so dragging starts and
                    // this move already reports (6, 6).
                    this.dragging = Math.sqrt((double)(dx * dx + dy * dy)) >= (double)this.touchSlop;
                }

                // The last position moves only while dragging, so movement below the slop
                // accumulates from the down position.
                if (this.dragging) {
                    this.listener.onDrag(dx, dy);
                    this.lastX = x;
                    this.lastY = y;
                    if (null != this.velocityTracker) {
                        this.velocityTracker.addMovement(ev);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                pointerIndex = MotionEventUtil.getPointerIndex(ev.getAction());
                pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == this.activePointerId) {
                    // The active pointer went up: hand tracking over to the other pointer
                    pointerId = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = ev.getPointerId(pointerId);
                    this.lastX = ev.getX(pointerId);
                    this.lastY = ev.getY(pointerId);
                }
                break;
        }

        // With no active pointer, the index of id 0 is looked up. findPointerIndex returns -1 for
        // an absent id, and getActiveX and getActiveY absorb that.
        if (-1 == this.activePointerId) {
            pointerId = 0;
        } else {
            pointerId = this.activePointerId;
        }

        this.activePointerIndex = ev.findPointerIndex(pointerId);
        return true;
    }
}
