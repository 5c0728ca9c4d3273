/*
 * Supplies empty handlers for both swipe directions of the swipe activity.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.system.AppSwipeActivity;

public class TakeSelfie_Activity extends AppSwipeActivity {

    @Override
    protected void onSwipeRight() {
    }

    @Override
    protected void onSwipeLeft() {
    }    
    
}
