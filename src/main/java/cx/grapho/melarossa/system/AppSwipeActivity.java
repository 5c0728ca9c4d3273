/*
 * Every touch event reaching the activity is first fed to a gesture detector, created on the first
 * event, and is then dispatched as usual. So child views still receive the same touches that make
 * up a swipe.
 */
package cx.grapho.melarossa.system;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the swipeable screens: a horizontal fling to the left calls onSwipeLeft(), to the
 * right onSwipeRight().
 */
public abstract class AppSwipeActivity extends AppCompatActivity {
    /**
     * A fling must travel at least 120 px along x and move at least 200 px per second along x. For
     * example, dx of -150 at velocity 300 counts as a left swipe.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MIN_VELOCITY = 200;

    private GestureDetector gestureDetector;

    protected abstract void onSwipeLeft();

    protected abstract void onSwipeRight();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The start event may be null, and then no distance can be measured, so the
                    // fling is ignored.
                    if (e1 == null) return false;
                    float dx = e2.getX() - e1.getX();
                    // A fling whose vertical travel exceeds its horizontal travel is also
                    // rejected, so mostly vertical flings such as scrolls never count as swipes.
                    if (Math.abs(dx) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY
                            || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
                    if (dx < 0) onSwipeLeft(); else onSwipeRight();
                    return true;
                }
            });
        }
        // The detector's result is ignored and super always dispatches, so a swipe never stops
        // child views from handling the same events.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
