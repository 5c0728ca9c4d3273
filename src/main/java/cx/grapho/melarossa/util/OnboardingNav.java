/*
 * Moves between onboarding screens, either along the order each caller names or, once an update
 * flow has started, along a fixed list of activity classes. startUpdateFlow stores the chosen
 * list, the class of the starting screen and index 0 in the shared Instance. next and back then
 * step through that list and, past either end, return to the starting screen and clear the state.
 * Every move starts the target, sets a slide animation and finishes the current Activity, so
 * screens replace one another rather than piling up.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.content.Intent;

import cx.grapho.melarossa.B01_GetAgeSexActivity;
import cx.grapho.melarossa.B02_WeightHeightTargetActivity;
import cx.grapho.melarossa.B03_ActivitiesListActivity;
import cx.grapho.melarossa.B04_DietOptionsActivity;
import cx.grapho.melarossa.B05_FoodPreferencesActivity;
import cx.grapho.melarossa.B06_RegisterProfileActivity;
import cx.grapho.melarossa.BEdit_SummaryActivity;
import cx.grapho.melarossa.R;

public class OnboardingNav {

    /**
     * Single shared instance, so every screen reads and changes the same flow state.
     */
    public static OnboardingNav Instance = new OnboardingNav();

    /**
     * True while an update flow is active; it tests the starter and the index, while next and back
     * test the flow array and the index.
     */
    public boolean inUpdate() {
        return (CURRENT_FLOW_STARTER != null && CURRENT_UPDATE_FLOW_INDEX != -1);
    }

    public enum FLOW {
        UPDATE_DIET,
        UPDATE_PROFILE,
        UPDATE_ACTIVITY,
        UPDATE_RESET_FROM_ZERO
    }

    private Class[] UPDATE_DIET_NAV = {
            B04_DietOptionsActivity.class,
            B05_FoodPreferencesActivity.class,
            BEdit_SummaryActivity.class
    };

    private Class[] UPDATE_PROFILE_NAV = {
            B06_RegisterProfileActivity.class,
            BEdit_SummaryActivity.class
    };

    private Class[] UPDATE_ACTIVITY_NAV = {
            B03_ActivitiesListActivity.class,
            BEdit_SummaryActivity.class
    };

    private Class[] UPDATE_RESET_NAV = {
            B01_GetAgeSexActivity.class,
            B02_WeightHeightTargetActivity.class,
            B03_ActivitiesListActivity.class,
            B04_DietOptionsActivity.class,
            B05_FoodPreferencesActivity.class,
            BEdit_SummaryActivity.class
    };

    /**
     * These three fields form the flow state; null, null and -1 mean normal navigation.
     */
    private Class[] CURRENT_UPDATE_FLOW = null;
    private Class CURRENT_FLOW_STARTER = null;
    private int CURRENT_UPDATE_FLOW_INDEX = -1;

    public void startUpdateFlow(FLOW updateFlow, Activity fromActivity) {
        switch (updateFlow) {
            case UPDATE_DIET: {
                CURRENT_UPDATE_FLOW = UPDATE_DIET_NAV;
                break;
            }
            case UPDATE_PROFILE: {
                CURRENT_UPDATE_FLOW = UPDATE_PROFILE_NAV;
                break;
            }
            case UPDATE_ACTIVITY: {
                CURRENT_UPDATE_FLOW = UPDATE_ACTIVITY_NAV;
                break;
            }
            case UPDATE_RESET_FROM_ZERO: {
                CURRENT_UPDATE_FLOW = UPDATE_RESET_NAV;
                break;
            }
        }

        // The starter is recorded as a class, so finishing fromActivity below does not lose the
        // screen to return to.
        CURRENT_FLOW_STARTER = fromActivity.getClass();
        CURRENT_UPDATE_FLOW_INDEX = 0;
        Intent startIntent = new Intent(fromActivity, CURRENT_UPDATE_FLOW[CURRENT_UPDATE_FLOW_INDEX]);
        fromActivity.startActivity(startIntent);
        fromActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        fromActivity.finish();
    }

    /**
     * In an update flow, nextActivity is ignored. For example, with UPDATE_PROFILE, index 0 shows
     * B06_RegisterProfileActivity and next moves to index 1, BEdit_SummaryActivity. The following
     * next finds index 1 equal to length - 1, returns to the starter and resets.
     */
    public void next(Activity fromActivity, Class<?> nextActivity) {


        if (CURRENT_UPDATE_FLOW != null && CURRENT_UPDATE_FLOW_INDEX != -1) {
            //en flusso update

            Intent nextIntent;

            if (CURRENT_UPDATE_FLOW_INDEX >= CURRENT_UPDATE_FLOW.length - 1) {

                //ultima pagina, ret alla stessa
                nextIntent = new Intent(fromActivity, CURRENT_FLOW_STARTER);
                resetOnboardingNav();
            } else {
                //prossima del flusso
                ++CURRENT_UPDATE_FLOW_INDEX;
                nextIntent = new Intent(fromActivity, CURRENT_UPDATE_FLOW[CURRENT_UPDATE_FLOW_INDEX]);
            }
            fromActivity.startActivity(nextIntent);
            fromActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            fromActivity.finish();

        } else {
            //flusso normale
            fromActivity.startActivity(new Intent(fromActivity, nextActivity));
            fromActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            fromActivity.finish();
        }

    }

    /**
     * Mirror of next with the reverse slide animation; at index 0 it returns to the starter and
     * clears the same three fields that resetOnboardingNav clears.
     */
    public void back(Activity fromActivity, Class<?> prevActivity) {

        if (CURRENT_UPDATE_FLOW != null && CURRENT_UPDATE_FLOW_INDEX != -1) {
            //en flusso update

            Intent prevIntent;

            if (CURRENT_UPDATE_FLOW_INDEX == 0) {

                //prima pagina, torno all'activity di partenza e resetto
                prevIntent = new Intent(fromActivity, CURRENT_FLOW_STARTER);
                CURRENT_UPDATE_FLOW = null;
                CURRENT_FLOW_STARTER = null;
                CURRENT_UPDATE_FLOW_INDEX = -1;
            } else {
                //uno indietro del flusso
                --CURRENT_UPDATE_FLOW_INDEX;
                prevIntent = new Intent(fromActivity, CURRENT_UPDATE_FLOW[CURRENT_UPDATE_FLOW_INDEX]);
            }
            fromActivity.startActivity(prevIntent);
            fromActivity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            fromActivity.finish();

        } else {
            //flusso normale
            fromActivity.startActivity(new Intent(fromActivity, prevActivity));
            fromActivity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            fromActivity.finish();
        }

    }

    /**
     * Drops any update flow, so later next and back calls go to the classes their callers pass.
     */
    public void resetOnboardingNav() {
        CURRENT_UPDATE_FLOW = null;
        CURRENT_FLOW_STARTER = null;
        CURRENT_UPDATE_FLOW_INDEX = -1;
    }
}
