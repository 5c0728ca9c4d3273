/*
 * Shows one diet week as up to seven tappable day cells under a date-range label and a calorie
 * line, and returns the tapped date to the activity that started it. A DietDayFiles object,
 * rebuilt by init_page, holds the reference date and the counts of days before and after it.
 * Swipes and the arrow buttons read those counts to choose the next window to draw. showViewOnDate
 * renders the labels and calls init_textView for each of the eight cell views, which tags the
 * visible cells with their date and wires them to the shared listener. Back and a day tap both end
 * in callback_DrawerMain_activity, which sets an OK result and finishes; a tap also adds the date
 * as the ACTION extra.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class DietDisplayWeek_Activity extends AppSwipeActivity
{
    /**
     * Sent back in the FROM extra so the receiving screen can tell which activity produced the
     * result.
     */
    static final String FROM  = "DISPLAYWEEK";
    static final String TAG  = "DEBUG";
    
    Context appCtx;
    Utils utils = null;
    Activity activity = null;
    
    /**
     * Navigation state for the week on screen, replaced on every init_page call; the swipe and
     * arrow handlers dereference it, and onCreate creates it before any user input can arrive.
     */
    DietDayFiles mDietDayFiles= null;

    /**
     * Single listener shared by the back button and all day cells, kept in a field so the swipe
     * and arrow handlers can pass it again whenever they redraw the cells.
     */
    View.OnClickListener mListener = null;
    
    /****************************************************************************/
    /* INITIALIZATIONS                                                          */
    /****************************************************************************/
    @Override         
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_display_week);
        AppGlobal.setLightColorDecoration(this, R.color.white);

        appCtx = this.getApplicationContext();
        activity = this;

        utils = new Utils(activity);
        utils.setTestButton();

        utils.setTextView(R.id.v21_title_1,      R.style.V21_Title_black, this.getResources().getString(R.string.LA_TUA_DIETA));

        // The arrow listeners read mDietDayFiles only when clicked, so wiring them here, before
        // init_page has created it, leaves no gap for a click.
        initPreviousNextButtons();

        ImageView v21_button_back = (ImageView) findViewById(R.id.v21_button_back);

        mListener = new View.OnClickListener()
        {
            // Each day cell's tag holds its date string, set in init_textView; the handler reads
            // that tag back and hands the date to onDateSelected, so the tag must be set before
            // the cell can be clicked.
            public void onClick(View arg0)
            {
                if(arg0.getId() == R.id.v21_button_back)
                    DietDisplayWeek_Activity.this.onBackPressed();

                if(arg0.getId() == R.id.textView_day_1)
                {
                    View view = findViewById(R.id.textView_day_1);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_2)
                {
                    View view = findViewById(R.id.textView_day_2);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_3)
                {
                    View view = findViewById(R.id.textView_day_3);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_4)
                {
                    View view = findViewById(R.id.textView_day_4);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_5)
                {
                    View view = findViewById(R.id.textView_day_5);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_6)
                {
                    View view = findViewById(R.id.textView_day_6);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_7)
                {
                    View view = findViewById(R.id.textView_day_7);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }

                if(arg0.getId() == R.id.textView_day_8)
                {
                    View view = findViewById(R.id.textView_day_8);
                    String sDate = view.getTag().toString();
                    DietDisplayWeek_Activity.this.onDateSelected(sDate);
                }
            }
        };

        v21_button_back.setOnClickListener(mListener);

        // The first page opens on the current week's start date as DietDayFiles computes it;
        // init_page may still move it back to the plan's first day.
        String listDate = DietDayFiles.getCurrentWeekStartDate(appCtx);
        init_page(listDate, mListener);

    }//END onCreate

    @Override
    public void onStart()
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Tracker errors on stop are printed and swallowed so leaving the screen still completes.
        try
        {
            EasyTracker.getInstance(this).activityStop(this);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /****************************************************************************/
    /* EVENTS                                                                   */
    /****************************************************************************/
    /**
     * Swipe Right
     */
    @Override
    protected void onSwipeRight()
    {
        // Steps back a full week when more than seven days precede the reference date, otherwise
        // jumps straight to the first day; example: 10 days before moves the reference back 7, 3
        // days before moves it back 3, and 0 leaves the page unchanged.
        if(mDietDayFiles.getDaysBefore() > 7)
            init_page(FxUtils.addDaysToDate(mDietDayFiles.getReferenceDate(), -7), mListener);
        else if(mDietDayFiles.getDaysBefore() > 0)
            init_page(FxUtils.addDaysToDate(mDietDayFiles.getReferenceDate(), -mDietDayFiles.getDaysBefore()), mListener);
    }//END onSwipeRight()

    @Override
    protected void onSwipeLeft()
    {
        // Moves forward only when at least a full week follows the reference date; with fewer days
        // after, showViewOnDate already shows every remaining day, so the swipe does nothing.
        if(mDietDayFiles.getDaysAfter() >= 7)
        {
            String startDate = mDietDayFiles.getReferenceDate();
            startDate = FxUtils.addDaysToDate(mDietDayFiles.getReferenceDate(), 7);
            init_page(startDate, mListener);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back passes an empty string, so the result carries no ACTION extra.
        callback_DrawerMain_activity("");

    }//END onBackPressed

    /**
     * Called by day-cell taps with the cell's tag; the date becomes the ACTION extra of the
     * result.
     */
    public void onDateSelected(String sDate)
    {
        callback_DrawerMain_activity(sDate);

    }//END onDateSelected


    /****************************************************************************/
    /* MANAGE WEEKS SWIPE                                                       */
    /****************************************************************************/
    private void init_page(String startingDate, View.OnClickListener mListener)
    {
        // DietDayFiles may settle on a reference date other than the one asked for, so the page is
        // drawn from its reference date rather than from the argument.
        mDietDayFiles = new DietDayFiles(appCtx, startingDate);
        startingDate = mDietDayFiles.getReferenceDate();

        // When getDaysToDisplay is at most 7 the whole plan fits on one page, so navigation is
        // moved back to the first day; example: with 2 days before a reference, navigation is
        // reset to the reference minus 2 and the page starts there.
        if(mDietDayFiles.getDaysToDisplay() <= 7)
        {
            mDietDayFiles.setDailyDietNavigation(FxUtils.addDaysToDate(startingDate, -mDietDayFiles.getDaysBefore()));
            // Re-read after setDailyDietNavigation so the page starts from the updated reference
            // date.
            startingDate = mDietDayFiles.getReferenceDate();
        }


        showViewOnDate(startingDate,mListener);

    }

    private void showViewOnDate(String startingDate,View.OnClickListener mListener)
    {
        String endingDate = "";

        // number of days shown, at most a full week
        int daysToAdd = 7;
        // With fewer than seven days after the reference, the reference day plus every later day
        // is shown and the range ends on the last one; example: 3 days after gives daysToAdd 4 and
        // an end date three days on. Otherwise the range runs from start to start plus 6. The
        // counts come from mDietDayFiles's reference even when startingDate, as from the previous
        // arrow, is earlier.
        if(mDietDayFiles.getDaysAfter() < 7)
        {
            daysToAdd = mDietDayFiles.getDaysAfter();
            daysToAdd = daysToAdd + 1;
            endingDate = FxUtils.addDaysToDate(startingDate, mDietDayFiles.getDaysAfter());
        }
        else
            endingDate = FxUtils.addDaysToDate(startingDate, 6);

        String startDate = "";
        String endDate = "";
        String label1 = "";
        String label2 = "";

        label1 = this.getResources().getString(R.string.DIET_WEEK_LABEL_1);
        label2 = this.getResources().getString(R.string.VALORE_ENERGETICO_PLACEHOLDER_ANDROID);

        startDate = FxUtils.getLocalizedDate(startingDate);
        endDate = FxUtils.getLocalizedDate(endingDate);

        // The label is a format string: the week's first and last day fill it.
        label1 = String.format(label1, startDate, endDate);

        // The calorie line swaps the {[KCAL_DIET]} placeholder for the KCALDIET value from
        // FxUtils.getString, with empty text passed as its default.
        label2 = label2.replace("{[KCAL_DIET]}", FxUtils.getString(appCtx, "KCALDIET", ""));

        utils.setTextView(R.id.textView_date,    R.style.V21_Text_black_bold, label1);
        utils.setTextView(R.id.textView_kcal,    R.style.V21_Text_black, label2);

        // All eight cell views are visited so that cells beyond daysToAdd are hidden instead of
        // keeping content from an earlier page.
        for (int nDay = 1; nDay <= 8; nDay++)
        {
            switch (nDay)
            {
                case 1:
                    init_textView(R.id.textView_day_1,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 2:
                    init_textView(R.id.textView_day_2,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 3:
                    init_textView(R.id.textView_day_3,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 4:
                    init_textView(R.id.textView_day_4,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 5:
                    init_textView(R.id.textView_day_5,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 6:
                    init_textView(R.id.textView_day_6,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 7:
                    init_textView(R.id.textView_day_7,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                case 8:
                    init_textView(R.id.textView_day_8,   startingDate, daysToAdd, nDay, mListener); //daysToAdd is the maximum one, already calculated before this cycle
                    break;

                default: break;
            }
        }

    }//END showViewOnDate

    private void init_textView(int viewId, String referenceDate, int daysToAdd, int nDay, View.OnClickListener mListener)
    {
        // Cell nDay shows referenceDate plus nDay minus one days; example: nDay 3 shows the date
        // two days after the reference, and its text is that date's localized weekday name.
        TextView view = activity.findViewById(viewId);

        String sDate = FxUtils.addDaysToDate(referenceDate, nDay - 1);
        String dayString = FxUtils.getLocalized_WeekDay(appCtx, sDate);

        // Only the first daysToAdd cells get a date tag, the listener, a label and visibility; the
        // rest become INVISIBLE, which keeps their layout space so the shown cells do not shift.
        if(nDay <= daysToAdd)
        {
            view.setTag(sDate);
            view.setOnClickListener(mListener);

            // Today's cell takes a fixed colour chosen by its column position; every other shown
            // cell gets the calendar blue, which also clears a today colour left over from an
            // earlier page.
            if(sDate.equals(FxUtils.getToday()))
            {
                switch(nDay)
                {
                    case 1: view.setBackgroundColor(0xFF006681);  break;
                    case 2: view.setBackgroundColor(0xFF648E95);  break;
                    case 3: view.setBackgroundColor(0xFF87A88F);  break;
                    case 4: view.setBackgroundColor(0xFF7094B7);  break;
                    case 5: view.setBackgroundColor(0xFFC192AA);  break;
                    case 6: view.setBackgroundColor(0xFFCE6E7C);  break;
                    case 7: view.setBackgroundColor(0xFFDECC68);  break;
                    default: break;
                }
            }
            else
                view.setBackgroundColor(ContextCompat.getColor(appCtx, R.color.mela_background_blue_calendar));

            utils.setTextView(viewId,           R.style.V21_Text_white_bold,      dayString);
            view.setVisibility(View.VISIBLE);
        }
        else
        {
            view.setVisibility(View.INVISIBLE);
        }

    }//END init_textView

    /*************************************************************************************************************/
    /* NAVIGATION                                                                                                */
    /*************************************************************************************************************/

    private void initPreviousNextButtons()
    {
        // Both arrows share one listener and toggle the page between the reference week and an
        // earlier window without rebuilding mDietDayFiles, so the reference date stays where it
        // is.
        ImageView m_bPrevious = (ImageView) findViewById(R.id.diet_display_week_previous_button);
        ImageView m_bNext = (ImageView) findViewById(R.id.diet_display_week_next_button);

        View.OnClickListener buttonsListener = new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                // Previous goes back seven days from the reference, or only as far as the first
                // day when fewer than seven precede it; example: 4 days before gives the reference
                // minus 4. Previous then hides and next appears, so only one step back is offered.
                if(arg0.getId() == m_bPrevious.getId())
                {
                    String previousDate = FxUtils.addDaysToDate(mDietDayFiles.getReferenceDate(), -7);
                    if(mDietDayFiles.getDaysBefore() < 7)
                        previousDate = FxUtils.addDaysToDate(mDietDayFiles.getReferenceDate(), -mDietDayFiles.getDaysBefore());
                    showViewOnDate(previousDate,mListener);
                    m_bPrevious.setVisibility(View.INVISIBLE);
                    m_bNext.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Any click that is not the previous arrow is treated as next: it redraws from
                    // the unchanged reference date and swaps the arrows back.
                    showViewOnDate(mDietDayFiles.getReferenceDate(), mListener);
                    m_bNext.setVisibility(View.INVISIBLE);
                    m_bPrevious.setVisibility(View.VISIBLE);
                }
            }
        };

        m_bPrevious.setOnClickListener(buttonsListener);
        m_bNext.setOnClickListener(buttonsListener);

    }

    private void callback_DrawerMain_activity(String sDay)
    {
        // The result reuses the launching intent, so extras it already carried go back to the
        // caller along with FROM, an empty RESULT and, for a day tap, ACTION.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("FROM",     FROM);
        returnIntent.putExtra("RESULT",   "");
        if (!sDay.isEmpty())
            returnIntent.putExtra("ACTION", sDay);
        setResult(RESULT_OK, returnIntent);
        finish();

    }//END callback_DrawerMain_activity

    public void call_DrawerMain_activity(String sDay)
    {
        // Unlike callback_DrawerMain_activity, this starts a new DrawerMain_Activity carrying FROM
        // and an optional ACTION, plays a slide transition, then finishes this screen.
        Intent intent = new Intent(this, DrawerMain_Activity.class);
        intent.putExtra("FROM", FROM);
        if (!sDay.isEmpty())
            intent.putExtra("ACTION", sDay);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();

    }//END call_DrawerMain_activity

}//END DietDisplayWeek_Activity
