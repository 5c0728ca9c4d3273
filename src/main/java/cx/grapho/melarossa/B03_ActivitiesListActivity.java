/*
 * Onboarding screen that asks for the activity list through FxHttpPOST and builds one slider row
 * per daily or weekly activity. It restores earlier values from stored preferences unless the
 * reset rule applies, and on Next it checks the input and saves it. onCreate shows a loading
 * layout and starts getActivitiesList. The callback sendEmail_PostExecute fills the four model
 * lists and builds the rows. Row listeners write changes back into the models through updateList.
 * onNextClicked then reads those models, stores minutes and the chosen sport or work option, and
 * moves on to B04.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.model.DailyWeeksModel;
import cx.grapho.melarossa.model.WSActivityModel;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.widget.SeekBarListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the back and next buttons share one onClick. The layouts, model
 * lists and selected options it fills are declared at the end of the class.
 */
public class B03_ActivitiesListActivity extends AppCompatActivity implements View.OnClickListener {

    static final String TAG = "DEBUG";
    Utils utils = null;

    View backButton, nextButton;
    View loadingLayout;

    /**
     * Builds a new list on each call, with weekly entries first and daily entries after them. The
     * model objects themselves are shared with the fields, not copied.
     */
    public ArrayList<DailyWeeksModel> getBothArrayList() {
        ArrayList<DailyWeeksModel> bothAdapters = new ArrayList<>();
        bothAdapters.addAll(weekArrayList);
        bothAdapters.addAll(dailyArrayList);
        return bothAdapters;
    }

    /**
     * Stops getActivitiesList from starting a second request while one is pending. It is cleared
     * on the offline path, on an exception, and when the callback finishes.
     */
    boolean bTaskInProgress = false;
    Context appCtx;
    View mainViewView;

    /**
     * Set by the callback before any model is built. When true, checkForData and
     * seekBarWithComboType skip restoring stored values, so every row starts at zero.
     */
    boolean resetActivities = false;

    /**
     * The two list layouts must be looked up before getActivitiesList runs, because the
     * asynchronous callback adds rows into them.
     */
    @Override public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.b03_activitieslist_layout);

        AppGlobal.setLightColorDecoration(this, android.R.color.white);
        appCtx = getApplicationContext();

        utils = new Utils(this);

        utils.setTestButton();

        backButton = findViewById(R.id.v21_button_back);
        backButton.setOnClickListener(this);
        nextButton = findViewById(R.id.v21_button_next);
        nextButton.setOnClickListener(this);

        loadingLayout = findViewById(R.id.loadingLayout);
        // The loading layout stays visible and the main layout hidden until onTaskCompleted swaps
        // them.
        loadingLayout.setVisibility(View.VISIBLE);
        mainViewView = findViewById(R.id.mainViewLayout);
        mainViewView.setVisibility(View.GONE);

        dailyLayout = (LinearLayout)findViewById(R.id.dailyListLayout);
        weeklyLayout = (LinearLayout)findViewById(R.id.weeklyListLayout);

        LottieAnimationView
                lottieAnimationViewBullets =
                (LottieAnimationView)findViewById(R.id.imageView5);

        lottieAnimationViewBullets.setAnimation(R.raw.b03_bullets);
        // The bullets animation is hidden when OnboardingNav reports update mode.
        lottieAnimationViewBullets.setVisibility(OnboardingNav.Instance.inUpdate() ? View.GONE : View.VISIBLE);

        getActivitiesList();

    }

    /**
     * Matches the clicked view by reference against the two stored buttons. Other views do nothing
     * here.
     */
    @Override public void onClick(View v) {
        if (v == backButton)
            OnboardingNav.Instance.back(this, B02_WeightHeightTargetActivity.class);
        if (v == nextButton)
            onNextClicked();
    }

    public void getActivitiesList() {

        // A call made while a request is still pending returns at once without a second request.
        if (bTaskInProgress)
            return;

        bTaskInProgress = true;

        JSONObject jsonObjectDataSend = new JSONObject();
        try {
            // The request body carries an empty userAlias.
            jsonObjectDataSend.put("userAlias", "");

            // When offline, an error dialog is shown and the flag is cleared, so a later call can
            // try again.
            if (FxUtils.isConnected(getApplicationContext())) {
                FxHttpPOST asyncTask =
                        new FxHttpPOST(
                                "getActivitiesList", "",
                                jsonObjectDataSend, "", "", new sendEmail_PostExecute(), this);
                // The result arrives later in sendEmail_PostExecute.onTaskCompleted, not in this
                // method.
                asyncTask.execute();
            }
            else {
                utils.dialog_OK(
                        getString(R.string.ATTENZIONE), getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
                bTaskInProgress = false;
            }

        } catch (Exception e) {
            APP.logErr(TAG, "sendMail: [***ERROR***] ---: " + e.getMessage());
            utils.dialog_OK(
                    getString(R.string.ATTENZIONE), getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
            bTaskInProgress = false;
        }

    }

    /**
     * Callback that turns the response's data object into the model lists and then builds the
     * rows. Every exception is caught here and becomes an error dialog.
     */
    public class sendEmail_PostExecute implements FxHttpPOST.OnTaskCompleted {

        String sClassName = getClass().getName();

        @Override public void onTaskCompleted(final Context context, final String sEmailMessage, final JSONObject result) {

            APP.logInf(TAG, sClassName + " --> ENTER!");
            // The loading view is swapped for the main view before parsing, so the main layout is
            // shown even when parsing fails.
            loadingLayout.setVisibility(View.GONE);
            mainViewView.setVisibility(View.VISIBLE);
            try {

                final String dietVersion = FxUtils.getString(B03_ActivitiesListActivity.this, "DIETVERSION", null);
                // Stored values are reused only in update mode with a stored DIETVERSION of at
                // least 40300. For example, update mode with "40300" gives false (restore),
                // "40299" gives true, and outside update mode it is always true. A non-numeric
                // stored version throws and ends in the catch below.
                resetActivities =
                        !OnboardingNav.Instance.inUpdate()                   ||
                        dietVersion == null                                  ||
                        Integer.parseInt(dietVersion) < 40300;

                // All four lists are emptied first, so a repeated response does not duplicate
                // entries.
                weekArrayList.clear();
                dailyArrayList.clear();
                workActivityModelList.clear();
                sportActivityModelList.clear();

                JSONObject jsonObject = result.getJSONObject("data");

                // Every daily entry becomes a plain SEEKBAR_TYPE row.
                JSONArray dailyArray = jsonObject.getJSONArray("daily");
                DailyWeeksModel dailyWeeks = null;
                for(int i = 0;i < dailyArray.length();i++) {
                    JSONObject dailyJSON = dailyArray.getJSONObject(i);
                    dailyWeeks = loadModel(dailyJSON, true, DailyWeeksModel.TYPE.SEEKBAR_TYPE);
                    dailyArrayList.add(dailyWeeks);
                }

                JSONArray weeklyArray = jsonObject.getJSONArray("weekly");
                for(int i = 0;i < weeklyArray.length();i++) {
                    JSONObject weeklyJSON = weeklyArray.getJSONObject(i);
                    // A weekly entry of type "activity" (any case) gets a weekly slider. Any other
                    // type gets a slider with a dropdown.
                    DailyWeeksModel.TYPE eType = weeklyJSON.getString("type").equalsIgnoreCase("activity") ?
                                                    DailyWeeksModel.TYPE.SEEKBAR_WEEKLY :
                                                    DailyWeeksModel.TYPE.SEEKBAR_COMBOBOX_TYPE;
                    dailyWeeks = loadModel(weeklyJSON, false, eType);
                    weekArrayList.add(dailyWeeks);

                    // Only weekly entries whose ID is "work" or "sport" (any case) add options to
                    // the dropdown lists. For other entries, loadDropdownList returns straight
                    // away.
                    String sId = weeklyJSON.getString("ID");
                    boolean bWork = sId.equalsIgnoreCase("work");
                    boolean bSport = sId.equalsIgnoreCase("sport");
                    loadDropdownList(weeklyJSON, bWork, bSport);

                }

                // 1. daily currently made before weekly

                buildDynamicView(true);
                // Both lists are complete before any row is built, so dropdown rows find their
                // option lists already filled.
                buildDynamicView(false);

                bTaskInProgress = false;

            } catch (Exception e) {
                APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);
                bTaskInProgress = false;
                // Error path: the flag is cleared so the list can be requested again.
                utils.dialog_OK(
                        getString(R.string.ATTENZIONE), getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
            }
        }

    }

    /**
     * Opens InfoActivity, passing the screen title and the activities information text as the
     * "title" and "info" extras.
     */
    public void onInfoClick(View view) {
        Intent
                intent =
                new Intent(B03_ActivitiesListActivity.this, InfoActivity.class);

        intent.putExtra("title", getString(R.string.ACTIVITY_VIEW_CONTROLLER_TITLE));
        intent.putExtra("info", getString(R.string.INFORMATION_ACTIVITIES));

        startActivity(intent);
    }

    /**
     * ID, name and index are read as strings. A missing key makes JSONObject.getString throw,
     * which reaches the callback's catch.
     */
    DailyWeeksModel loadModel(JSONObject json, boolean bDaily, DailyWeeksModel.TYPE eType) throws Exception {

        final String id         = json.getString("ID");
        final String name       = json.getString("name");
        final String index      = json.getString("index");
        final DailyWeeksModel   dailyWeeksModel = new DailyWeeksModel();

        dailyWeeksModel.setType(eType);
        dailyWeeksModel.setName(name);
        dailyWeeksModel.setId(id);
        dailyWeeksModel.setTypeActicity(bDaily ? "daily" : "weekly");
        dailyWeeksModel.setIndex(index);
        // Fills the progress and label from stored minutes, or leaves them at zero.
        checkForData(dailyWeeksModel, index, bDaily);

        return dailyWeeksModel;
    }

    /**
     * Sets zero defaults, then, unless resetting, walks i from 1 to APP.ATTIVITA_NB over keys
     * ATTIVITA_0_i (daily) or ATTIVITA_1_i (weekly) and stops at the i equal to the parsed index.
     * For example, daily index "3" applies the minutes stored under ATTIVITA_0_3. An index outside
     * 1..ATTIVITA_NB keeps the defaults.
     */
    void checkForData(DailyWeeksModel model, String index, boolean bDailyList) {

        // defaults
        model.setProgresSeekbar(0);
        model.setLabelSeelbar("0");

        if (resetActivities)
            return;

        final int nbActivities = APP.ATTIVITA_NB;

        for(int i = 1;i <= nbActivities;i++) {

            String sTag = bDailyList ? "ATTIVITA_0_" : "ATTIVITA_1_";
            sTag += i;
            String sMin = FxUtils.getString(this, sTag, "0");

            // A stored value that is not a number throws NumberFormatException up through
            // loadModel to the callback. Daily rows pass mode 1 and weekly rows mode 2 to the
            // utils conversions.
            int nMinuti = Integer.parseInt(sMin);
            final String sTime = utils.toHoursDily(nMinuti, bDailyList ? 1 : 2);
            int nProgress = utils.getProgress(nMinuti, bDailyList ? 1 : 2);

            if (Integer.parseInt(index) == i) {

                model.setProgresSeekbar(nProgress);
                model.setLabelSeelbar(sTime);
                break;
            }
        }

    }

    /**
     * The index comes from the parent weekly entry (json), not from the option, so every option in
     * a group shares that group's index. onNextClicked later uses it to pick the ACTMOD_ key.
     * Sport is checked before work.
     */
    void loadDropdownList(JSONObject json, boolean bWork, boolean bSport) throws Exception {

        if (!bWork && !bSport)
            return;

        JSONArray arrayActivities = json.getJSONArray("activities");
        for (int i = 0; i < arrayActivities.length(); i++) {

            JSONObject jsonObject = arrayActivities.getJSONObject(i);
            String id             = jsonObject.getString("ID");
            String name           = jsonObject.getString("name");
            String sIndex         = json.getString("index");

            if (bSport)
                sportActivityModelList.add(new WSActivityModel(id, name, sIndex));
            else
            if (bWork)
                workActivityModelList.add(new WSActivityModel(id, name, sIndex));
        }

    }

    View seekBarType(DailyWeeksModel model, boolean bDailyAdapter) {
        // Inflated with no parent; buildDynamicView attaches the row later.
        View view = LayoutInflater.from(this).inflate(R.layout.ins03_seekbar, null, false);
        TextView textTittle = view.findViewById(R.id.textTittle);
        TextView txtSeekbarHours = view.findViewById(R.id.txtHours);
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        changeColorDynamic(seekBar);


        textTittle.setText(String.valueOf(model.getName()));
        txtSeekbarHours.setText(String.valueOf(model.getLabelSeelbar()));
        seekBar.setProgress(model.getProgresSeekbar());

        seekBar.setOnSeekBarChangeListener(new SeekBarListener() {
                                               @Override public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                                                   // Ignores changes not made by the user and progress
                                                   // outside 0..max.
                                                   if (!fromUser || progress < 0 || progress > seekBar.getMax())
                                                       return;

                                                   // each step is 15 minutes
                                                   final int num = progress * 15;
                                                   // Worked examples: progress 6 is 90 minutes, giving
                                                   // "1:30". Progress 4 is 60 minutes, giving "1:0",
                                                   // which the replace turns into "1" and the append
                                                   // into "1:00". Progress 0 gives "0:0", then "0",
                                                   // then "0:00". Progress 1 gives "0:15" and is left
                                                   // unchanged.
                                                   String sResult = (num / 60) + ":" + (num % 60);

                                                   sResult = sResult.replace(":0", "");
                                                   if (sResult.indexOf(":") == -1)
                                                       sResult += ":00";

                                                   txtSeekbarHours.setText(sResult);
                                                   // Writes the new progress and label back to the
                                                   // model with the same id, and onNextClicked later
                                                   // reads it from there.
                                                   updateList(bDailyAdapter, model.getId(), progress, sResult);
                                               }
                                           }

        );
        return view;
    }


    /**
     * Row with a slider plus a spinner of work or sport options, built from the lists loaded by
     * loadDropdownList.
     */
    View seekBarWithComboType(DailyWeeksModel model, boolean bDailyAdapter) {

        View view = LayoutInflater.from(this).inflate(R.layout.ins03_seekbar_combobox, null, false);

        TextView textTittle                    = view.findViewById(R.id.txteTittleSeekbarDropbox);
        TextView textHoursSeekbarComboBox      = view.findViewById(R.id.txtHours);
        Spinner spinner                        = view.findViewById(R.id.spinner);
        SeekBar seekBar                        = view.findViewById(R.id.seekbar);
        changeColorDynamic(seekBar);

        textTittle.setText(model.getName());
        textHoursSeekbarComboBox.setText(model.getLabelSeelbar());
        seekBar.setProgress(model.getProgresSeekbar());

        // sport models use the sport list, all others the work list
        boolean isSport = model.getId().equalsIgnoreCase("sport") ||
                          model.getId().equalsIgnoreCase("deporte")
                                ? true : false;
        final ArrayList<WSActivityModel> activityModelListData = isSport ? sportActivityModelList : workActivityModelList;
        ArrayAdapter<WSActivityModel> adapter = new ArrayAdapter<WSActivityModel>(
                this, android.R.layout.simple_spinner_dropdown_item, activityModelListData);
        spinner.setAdapter(adapter);

        // A user choice is stored in sportModel or workModel, and onNextClicked saves that field.
        spinner.setOnItemSelectedListener(

            new AdapterView.OnItemSelectedListener() {

                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WSActivityModel activityModel = (WSActivityModel)parent.getSelectedItem();
                if (isSport)
                    sportModel = activityModel;
                else
                    workModel = activityModel;
                }

                @Override public void onNothingSelected(AdapterView<?> parent) {}
            }

        );

        // For each ACTMOD_i key, the stored id is parsed and the first option with the same
        // numeric ID is selected and recorded. A later key that also matches overrides an earlier
        // one. Option IDs that are not numbers throw here.
        if (!resetActivities) {
            for (int i = 1; i <= APP.ATTIVITA_MOD_NB; i++) {
                String sTag = "ACTMOD_" + i;
                String sID = FxUtils.getString(this, sTag, "0");
                int nActivityId = Integer.parseInt(sID);
                int nCount = spinner.getAdapter().getCount();
                for (int j = 0; j < nCount; j++) {
                    WSActivityModel actMod = (WSActivityModel) spinner.getItemAtPosition(j);

                    if (Integer.parseInt(actMod.getId()) == nActivityId) {
                        spinner.setSelection(j);

                        // The restored option is also assigned directly, so it is saved even if
                        // the user never touches the spinner.
                        if (isSport)
                            sportModel = actMod;
                        else
                            workModel = actMod;
                        break;
                    }

                }
            }
        }

        seekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {

            if (!fromUser || progress < 0 || progress > seekBar.getMax())
                return;

                // The label here is the raw progress number, not an h:mm time like the daily rows.
                String sResult = String.valueOf(progress);
                textHoursSeekbarComboBox.setText(sResult);
                updateList(bDailyAdapter, model.getId(), progress, sResult);
            }
        });

        return view;
    }

    /**
     * Weekly slider row whose label, like the dropdown row's, shows the raw progress value.
     */
    View seekBarWeeklyType(DailyWeeksModel model, boolean bDailyAdapter) {

        View view = LayoutInflater.from(this).inflate(R.layout.ins03_seekbar_weekly, null, false);
        SeekBar seekbarWeekly = view.findViewById(R.id.seekbar);
        TextView textTittle = view.findViewById(R.id.textTittle);
        TextView txtHoursseekBarWeekly = view.findViewById(R.id.txtHours);
        changeColorDynamic(seekbarWeekly);

        // Nome Del DailyWeek
        textTittle.setText(String.valueOf(model.getName()));
        // 0. Default
        txtHoursseekBarWeekly.setText(String.valueOf(model.getLabelSeelbar()));
        seekbarWeekly.setProgress(model.getProgresSeekbar());

        seekbarWeekly.setOnSeekBarChangeListener( new SeekBarListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (!fromUser || progress < 0 || progress > seekBar.getMax())
                    return;

                String sResult = String.valueOf(progress);
                txtHoursseekBarWeekly.setText(sResult);
                updateList(bDailyAdapter, model.getId(), progress, sResult);
            }
        }
        );

        return view;

    }

    /**
     * Builds one row per model, in list order, and chooses the row builder by the model's type.
     * Each row is appended to the daily or weekly layout.
     */
    void  buildDynamicView(boolean bDailyList) {

        ArrayList<DailyWeeksModel>
                models =
                bDailyList ? dailyArrayList : weekArrayList;

        for (DailyWeeksModel model : models) {

            View view = null;
            switch (model.getType()) {
                case SEEKBAR_TYPE:
                    view = seekBarType(model, bDailyList);
                    break;
                case SEEKBAR_COMBOBOX_TYPE:
                    view =  seekBarWithComboType(model, bDailyList);
                    break;
                case SEEKBAR_WEEKLY:
                    view =  seekBarWeeklyType(model, bDailyList);
                    break;
            }

            (bDailyList ? dailyLayout : weeklyLayout).addView(view);
        }
    }

    /**
     * Updates every model in the chosen list whose id matches, ignoring case. Models with a null
     * id are skipped.
     */
    public void updateList(boolean bDailyAdapter, String sIdModel, int nProgress, String time) {
        ArrayList<DailyWeeksModel>
                adapter =
                bDailyAdapter ? dailyArrayList : weekArrayList;

        for (DailyWeeksModel item : adapter) {
            if (item.getId() != null && item.getId().equalsIgnoreCase(sIdModel)) {
                item.setProgresSeekbar(nProgress);
                item.setLabelSeelbar(time);
            }
        }
    }


    /**
     * Reads a stored counter and picks one of five colours by counter % 5, then stores counter +
     * 1, so successive sliders cycle through the colours. For example, a counter of 7 gives 7 % 5
     * = 2, the third colour, and saves "8". A negative counter leaves the remainder unmatched and
     * keeps the first colour.
     */
    public void changeColorDynamic (SeekBar seekBar) {
        String  sNum = FxUtils.getString(this, "Color_List_INS_03", "0");
        int nColor = Integer.parseInt(sNum);

        final Resources resources = getResources();

        int color;
        color = resources.getColor(R.color.ins03_first_color);
        if (nColor % 5 == 1) {
            color = resources.getColor(R.color.ins03_second_color);
        }
        if (nColor % 5 == 2) {
            color = resources.getColor(R.color.ins03_third_color);
        }
        if (nColor % 5 == 3) {
            color = resources.getColor(R.color.ins03_forty_color);
        }
        if (nColor % 5 == 4) {
            color = resources.getColor(R.color.ins03_fifty_color);
        }

        // MULTIPLY tints both the track and the thumb.
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        utils.save("Color_List_INS_03", ""+(++nColor), this);
    }

    // true if the daily activities add up to more than 24 hours
    boolean limitPassed() {
        int nTotalMinutes = 0;
        for (DailyWeeksModel model: dailyArrayList)
            nTotalMinutes += Utils.toMinsDily(model.getLabelSeelbar(), 1);

        if (nTotalMinutes == 0)
            return false;

        return nTotalMinutes > 1440.0F;
    }

    // you must set at lease 3 activities in the daily list
    boolean minimumReached() {
        // 1. Recupera dalla daily l'orario preso.
        int count = 0;
        for (DailyWeeksModel model: dailyArrayList)
        {
            // A row counts as set when its progress is above zero, whatever its label.
            count += model.getProgresSeekbar() > 0 ?
                    1 :                     0
            ;
        }

        return count >= 3;
    }

    /**
     * Checks the minimum of three rows first, then the 24-hour limit. Only when both pass does it
     * write values under the same keys that checkForData and seekBarWithComboType read back.
     */
    public void onNextClicked() {

        if (!minimumReached()) {
            utils.dialog_OK(
                getString(R.string.ATTENZIONE), getString(R.string.AT_LEAST_THREE_ACTIVITIES), this);
            return;
        }

        if (limitPassed()) {
            utils.dialog_OK(
            getString(R.string.ATTENZIONE), getString(R.string.TROPPI_MINUTI), this);
            return;
        }

        for (int i = 0; i < dailyArrayList.size(); i++) {
            DailyWeeksModel model = dailyArrayList.get(i);
            if (model.getLabelSeelbar() == null) continue;
            // Keys use the model's index from the server, not its position in the list.
            String sTag = "ATTIVITA_0_" + model.getIndex();
            int minutes = Utils.toMinsDily(model.getLabelSeelbar(), 1);
            String sMinuti = String.valueOf(minutes);
            FxUtils.saveString(appCtx, sTag, sMinuti);
        }

        for (int i = 0; i < weekArrayList.size(); i++) {
            DailyWeeksModel model = weekArrayList.get(i);
            if (model.getLabelSeelbar() == null) continue;
            String sTag = "ATTIVITA_1_" + model.getIndex();
            // Weekly labels are converted with mode 2, matching the mode used when they were
            // loaded.
            int minutes = Utils.toMinsDily(model.getLabelSeelbar(), 2);
            String sMinuti = String.valueOf(minutes);
            FxUtils.saveString(appCtx, sTag, sMinuti);
        }

        // 2.Save for the activity model(Sport/Work)
        if (null != sportModel) {
            String sTag = "ACTMOD_" + sportModel.getIndex();
            String id = sportModel.getId();
            FxUtils.saveString(appCtx, sTag, id);
        }

        if (null != workModel) {
            String sTag = "ACTMOD_" + workModel.getIndex();
            String id = workModel.getId();
            FxUtils.saveString(appCtx, sTag, id);
        }

        // 3.Vai alla prossima activity.
        OnboardingNav.Instance.next(this, B04_DietOptionsActivity.class);

    }

    /**
     * Containers that buildDynamicView appends rows to. They are looked up in onCreate.
     */
    LinearLayout    dailyLayout;
    LinearLayout    weeklyLayout;

    /**
     * The daily and weekly models are filled by the callback, changed by updateList, and read by
     * onNextClicked. The option lists feed the dropdown spinners.
     */
    ArrayList<DailyWeeksModel>      weekArrayList           = new ArrayList<>();
    ArrayList<DailyWeeksModel>      dailyArrayList          = new ArrayList<>();
    ArrayList<WSActivityModel>      workActivityModelList   = new ArrayList<>();
    ArrayList<WSActivityModel>      sportActivityModelList  = new ArrayList<>();

    /**
     * The last chosen or restored option per dropdown. They stay null until one is set.
     */
    WSActivityModel                 sportModel;
    WSActivityModel                 workModel;

    static final float MAX_HOURS = 24L;

}
