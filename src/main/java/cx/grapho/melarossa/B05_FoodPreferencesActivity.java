/*
 * Builds the row list for one onboarding screen and shows it in a vertical RecyclerView through
 * Ins05_Adapter. The food rows depend on two inputs: whether the stored "VEGETARIANO" value is
 * present and not "0", and whether the app language is "es". The saved "ASSOLUTAMENTE" and
 * "PREFERIBILMENTE" ids then set each row's Abs and Pre flags before the adapter is built. The
 * back button, a right swipe (when APP.FLAG_SWIPE is set) and the system back all route through
 * onBackPressed, which hands navigation to OnboardingNav. onStart and onStop report to EasyTracker
 * and swallow any failure.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.adapter.Ins05_Adapter;
import cx.grapho.melarossa.model.FruitVegetableModel;
import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

/**
 * Screen built on AppSwipeActivity, overriding its onSwipeRight and onSwipeLeft hooks so that only
 * a right swipe navigates.
 */
public class B05_FoodPreferencesActivity extends AppSwipeActivity {

    static final String TAG = "DEBUG";
    /**
     * Null until onCreate; the catch blocks in onStart and onStop use it, which works because
     * Android always calls onCreate before onStart.
     */
    Utils utils = null;
    Context appCtx;

    /**
     * The same list object is passed to the adapter, so changes the adapter makes to the models
     * stay in this list. Row kinds used here by typeScreen: 1 header, 2 food item, 3 and 4
     * trailing rows.
     */
    ArrayList<FruitVegetableModel> fruitVegetableList = new ArrayList<FruitVegetableModel>();
    /**
     * Scratch reference reused while building rows; every row gets a fresh instance before it is
     * added, so no two list entries share a model.
     */
    FruitVegetableModel fruitVegetableModel;
    ImageView arrow_down;

    //region lifecycle hooks
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b05_foodpreferences_layout);
        // Applies the app's light decoration with white as the colour, right after the layout is
        // inflated.
        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        // Get the application context
        appCtx = getApplicationContext();
        utils = new Utils(B05_FoodPreferencesActivity.this);

        // Arrow shown while the list's top row is visible; only the scroll listener below changes
        // its visibility.
        arrow_down = (ImageView) findViewById(R.id.img_arrow_down);

        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.imageView5);
        // When OnboardingNav reports an update run, the Lottie animation is removed from layout
        // (GONE, not just hidden).
        if (OnboardingNav.Instance.inUpdate() ) {
            animationView.setVisibility(View.GONE);
        }

        // Show testing button
        utils.setTestButton();

        // Add Title row
        fruitVegetableList.clear();
        // Header row with id 0 and an empty title; the list is cleared first so it always sits at
        // position 0, which is the position the scroll listener checks.
        fruitVegetableModel = new FruitVegetableModel();
        fruitVegetableModel.setTypeScreen(1);
        fruitVegetableModel.setAbs(0);
        fruitVegetableModel.setPre(0);
        fruitVegetableModel.setTittle("");
        fruitVegetableModel.setId(0);
        fruitVegetableList.add(fruitVegetableModel);

        // Add food items
        if ((utils.read("VEGETARIANO", appCtx) != null) && !utils.read("VEGETARIANO", appCtx).equals("0")) {

            // Language is read once for this branch. For example, with lang "es" this branch adds
            // LATTE(6), 17, 18 and 19, giving 7 rows with the header and trailers; with another
            // language it adds 23, 22, 16, 17, 18 and 19, giving 9 rows.
            String lang = utils.getLang(B05_FoodPreferencesActivity.this);
            if (!lang.equalsIgnoreCase("es")) {
                fruitVegetableModel = new FruitVegetableModel();
                fruitVegetableModel.setTypeScreen(2);
                fruitVegetableModel.setId(23);
                fruitVegetableModel.setTittle(getResources().getString(R.string.PASTA_E_LEGUMI));
                fruitVegetableModel.setAbs(0);
                fruitVegetableModel.setPre(0);
                fruitVegetableList.add(fruitVegetableModel);
            }

            if (!lang.equalsIgnoreCase("es")) {
                fruitVegetableModel = new FruitVegetableModel();
                fruitVegetableModel.setTypeScreen(2);
                fruitVegetableModel.setId(22);
                fruitVegetableModel.setTittle(getResources().getString(R.string.PASSATO_DI_VERDURE));
                fruitVegetableModel.setAbs(0);
                fruitVegetableModel.setPre(0);
                fruitVegetableList.add(fruitVegetableModel);
            }

            if (!lang.equalsIgnoreCase("es")) {
                fruitVegetableModel = new FruitVegetableModel();
                fruitVegetableModel.setTypeScreen(2);
                fruitVegetableModel.setId(16);
                fruitVegetableModel.setTittle(getResources().getString(R.string.PANE));
                fruitVegetableModel.setAbs(0);
                fruitVegetableModel.setPre(0);
                fruitVegetableList.add(fruitVegetableModel);
            }


            // In this branch LATTE is added only for Spanish, the opposite case from the three
            // rows above.
            if (lang.equalsIgnoreCase("es")) {
                fruitVegetableModel = new FruitVegetableModel();
                fruitVegetableModel.setTypeScreen(2);
                fruitVegetableModel.setId(6);
                fruitVegetableModel.setTittle(getResources().getString(R.string.LATTE));
                fruitVegetableModel.setAbs(0);
                fruitVegetableModel.setPre(0);
                fruitVegetableList.add(fruitVegetableModel);
            }

            // Ids 17, 18 and 19 are added for every language in both branches.
            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(17);
            fruitVegetableModel.setTittle(getResources().getString(R.string.FETTE_BISCOTTATE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(18);
            fruitVegetableModel.setTittle(getResources().getString(R.string.RISO));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(19);
            fruitVegetableModel.setTittle(getResources().getString(R.string.PASTA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

        }
        else {

            // Full list for the non-vegetarian case: ids 1 to 14, then 21, 22 and 23, then 16
            // unless the language is "es", then 17, 18 and 19. That makes 21 food rows in other
            // languages and 20 in Spanish, before the header and trailers.
            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setTittle(getResources().getString(R.string.CARNI_BIANCHE));
            fruitVegetableModel.setId(1);
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(2);
            fruitVegetableModel.setTittle(getResources().getString(R.string.CARNI_ROSSE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(3);
            fruitVegetableModel.setTittle(getResources().getString(R.string.AFFETTATI));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(4);
            fruitVegetableModel.setTittle(getResources().getString(R.string.PESCE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(5);
            fruitVegetableModel.setTittle(getResources().getString(R.string.MOLLUSCHI));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(6);
            fruitVegetableModel.setTittle(getResources().getString(R.string.LATTE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(7);
            fruitVegetableModel.setTittle(getResources().getString(R.string.YOGURT));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(8);
            fruitVegetableModel.setTittle(getResources().getString(R.string.FORMAGGI));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(9);
            fruitVegetableModel.setTittle(getResources().getString(R.string.UOVA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(10);
            fruitVegetableModel.setTittle(getResources().getString(R.string.VERDURE_COTTE_LESSE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(11);
            fruitVegetableModel.setTittle(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(12);
            fruitVegetableModel.setTittle(getResources().getString(R.string.VERDURE_IN_PADELLA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(13);
            fruitVegetableModel.setTittle(getResources().getString(R.string.INSALATA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(14);
            fruitVegetableModel.setTittle(getResources().getString(R.string.LEGUMI));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(21);
            fruitVegetableModel.setTittle(getResources().getString(R.string.MINESTRA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(22);
            fruitVegetableModel.setTittle(getResources().getString(R.string.PASSATO_DI_VERDURE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(23);
            fruitVegetableModel.setTittle(getResources().getString(R.string.PASTA_E_LEGUMI));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            // Same Spanish rule for PANE as in the first branch; the language is fetched again
            // here because lang is scoped to the other branch.
            if (!utils.getLang(B05_FoodPreferencesActivity.this).equalsIgnoreCase("es")) {
                fruitVegetableModel = new FruitVegetableModel();
                fruitVegetableModel.setTypeScreen(2);
                fruitVegetableModel.setId(16);
                fruitVegetableModel.setTittle(getResources().getString(R.string.PANE));
                fruitVegetableModel.setAbs(0);
                fruitVegetableModel.setPre(0);
                fruitVegetableList.add(fruitVegetableModel);
            }

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(17);
            fruitVegetableModel.setTittle(getResources().getString(R.string.FETTE_BISCOTTATE));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(18);
            fruitVegetableModel.setTittle(getResources().getString(R.string.RISO));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

            fruitVegetableModel = new FruitVegetableModel();
            fruitVegetableModel.setTypeScreen(2);
            fruitVegetableModel.setId(19);
            fruitVegetableModel.setTittle(getResources().getString(R.string.PASTA));
            fruitVegetableModel.setAbs(0);
            fruitVegetableModel.setPre(0);
            fruitVegetableList.add(fruitVegetableModel);

        }

        // Add trailing rows
        fruitVegetableModel = new FruitVegetableModel();
        // Two trailing rows of types 3 and 4, both with id 24 and an empty title. A saved id of
        // "24" would therefore match and flag both rows in the loop below.
        fruitVegetableModel.setTypeScreen(3);
        fruitVegetableModel.setAbs(0);
        fruitVegetableModel.setPre(0);
        fruitVegetableModel.setTittle("");
        fruitVegetableModel.setId(24);
        fruitVegetableList.add(fruitVegetableModel);

        fruitVegetableModel = new FruitVegetableModel();
        fruitVegetableModel.setTypeScreen(4);
        fruitVegetableModel.setAbs(0);
        fruitVegetableModel.setPre(0);
        fruitVegetableModel.setTittle("");
        fruitVegetableModel.setId(24);
        fruitVegetableList.add(fruitVegetableModel);

        // Get saved food preferences & enable items
        for (int salvato = 0; salvato < fruitVegetableList.size(); salvato++) {
            if (
                String.valueOf(fruitVegetableList.get(salvato).getId())
                    .equalsIgnoreCase(FxUtils.getString(getApplicationContext(),"ASSOLUTAMENTE", ""))
            ) {
                // Abs and Pre are set as a mutually exclusive pair so a row never has both flags
                // at 1.
                fruitVegetableList.get(salvato).setAbs(1);
                fruitVegetableList.get(salvato).setPre(0);
            }
            if (
                String.valueOf(fruitVegetableList.get(salvato).getId())
                        .equalsIgnoreCase(FxUtils.getString(getApplicationContext(),"PREFERIBILMENTE", ""))
            ) {
                fruitVegetableList.get(salvato).setAbs(0);
                fruitVegetableList.get(salvato).setPre(1);
            }
        }
        //endregion

        final Ins05_Adapter adapter = new Ins05_Adapter(fruitVegetableList, B05_FoodPreferencesActivity.this, getResources(), B05_FoodPreferencesActivity.this);
        // Vertical orientation and not reversed, so the header is at the top and position 0 is the
        // first row shown.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(B05_FoodPreferencesActivity.this, RecyclerView.VERTICAL, false);
        // Recycler view
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps up to 5000 off-screen row views before recycling. That is far more than the 20 to
        // 24 rows built above, so in practice rows are kept rather than rebound as the user
        // scrolls.
        recyclerView.setItemViewCacheSize(5000);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // The default item animator applies to insert, remove and change notifications the adapter
        // may send.
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        //region set arrow scroll down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The arrow stays visible while the header row is at least partly on screen and
                // hides once the user scrolls past it. The listener fires only on scroll, so the
                // arrow's starting state comes from the layout.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    arrow_down.setVisibility(View.VISIBLE);
                }
                else {
                    arrow_down.setVisibility(View.INVISIBLE);
                }
            }
        });

        //endregion

        //region navigation buttons
        ImageView btn_back = (ImageView) findViewById(R.id.v21_button_back);
        // Looked up here, but no click listener is attached to it in this method.
        TextView next = (TextView) findViewById(R.id.v21_button_next);

        btn_back.setOnClickListener(new View.OnClickListener() {
            //region onClick
            public void onClick(final View v) {
                // The listener is only attached to the back button, so this id check always
                // passes; it routes to the same back navigation as the system button.
                if (v.getId() == R.id.v21_button_back) {
                    onBackPressed();
                }
            }
            //endregion
        });
    }

    //region events
    @Override
    public void onStart() {
        super.onStart();
        // Analytics start is best effort: any exception is logged, and a dialog with the message
        // is shown only when APP.TEST_Mode is on.
        try {
            EasyTracker.getInstance(this).activityStart(this);
        }catch (Exception e){
            if(APP.TEST_Mode)utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),"ins05 onStart(): " + e.getMessage(), B05_FoodPreferencesActivity.this);
            e.printStackTrace();}
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Paired with activityStart in onStart; failures are handled the same way so leaving
            // the screen is never interrupted.
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            if(APP.TEST_Mode)utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),"ins05 onStop(): " + e.getMessage(), B05_FoodPreferencesActivity.this);
            e.printStackTrace();}
    }

    @Override
    protected void onSwipeRight() {

        // A right swipe acts as back only when the global APP.FLAG_SWIPE switch is on; otherwise
        // it does nothing.
        if (APP.FLAG_SWIPE) onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {

        // Swipe left disabled for this screen
    }

    @Override
    public void onBackPressed() {
        // Back is not the default finish: OnboardingNav decides the transition, given
        // B04_DietOptionsActivity as the previous step.
        OnboardingNav.Instance.back(this, B04_DietOptionsActivity.class);
    }

    /**
     * Public and taking a View, so it can be wired as a click handler. It opens InfoActivity with
     * the food preferences title and body strings passed as the "title" and "info" extras.
     */
    public void onInfoClick(View view) {
        Intent ins08 = new Intent(B05_FoodPreferencesActivity.this, InfoActivity.class);
        ins08.putExtra("title", getString(R.string.INFORMATION_FOOD_PREFERENCES_TITLE));
        ins08.putExtra("info", getString(R.string.INFORMATION_FOOD_PREFERENCES));
        startActivity(ins08);
    }
    //endregion
}
