/*
 * Runs one onboarding screen where the user picks a diet type (all foods or vegetarian) and a meal
 * style (eat regularly or snack sandwich). Spanish-language users also pick a cuisine from a
 * spinner. Each tap saves its choice at once through FxUtils.saveString under the keys
 * VEGETARIANO, PANINO, ASSOLUTAMENTE, PREFERIBILMENTE and dietType, and restyles the matching
 * labels and icons. onCreate wires the listeners, then reads the same keys back to restore the
 * highlighted options. onNext later reads VEGETARIANO and PANINO to decide whether the user may
 * move on to B05_FoodPreferencesActivity. Choosing vegetarian disables the sandwich option and
 * forces PANINO to "0", so both meal-style values stay consistent with the diet type.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

public class B04_DietOptionsActivity extends AppSwipeActivity {
    static final String TAG = "DEBUG";
    Context appCtx;
    Utils utils = null;

    /**
     * Screen identifier passed to utils.isGoingBackOK and utils.dialog_cancelUpdate in
     * onBackPressed.
     */
    String FROM = "INS04";

    boolean isSelected = false;
    boolean isValidated = false;

    /**
     * Cuisine picker, filled from cuisines_human_readable; the selected position is mapped to
     * cuisines_codes and saved as dietType.
     */
    Spinner spinnerMyDishesh;
    RelativeLayout wrapSpinner;
    /**
     * Container of the cuisine picker; onCreate hides it when the app language is not Spanish.
     */
    ConstraintLayout constraintLayout6;
    /**
     * Bound to the same view id as iconSnackSandwich, so both fields change one ImageView.
     */
    ImageView imageViewSnackPanino;
    ImageView imgMydishes;

    /**
     * Tappable areas that act as the four option buttons; each listener restyles the matching
     * label and icon rather than these views.
     */
    View txtEatRegulary;    //Textbox Eat Regulary
    View txtSnackSandwich;  //Textbox Snack Sandwich
    View txtAllFoods;       //Textbox All foods
    View txtVegetable;      //Textbox vegetable

    ImageView iconAllFood;  //Image icon  All foods
    ImageView iconVegetable;//Image icon  vegetable
    ImageView iconEatRegulary;//Image icon  Eat Regulary
    ImageView iconSnackSandwich;    //Image icon  Snack Sandwich

    TextView txtMydishesLabel;          //[label]  My Dishesh
    TextView txtEatRegularyLabel;       //[label]  Eat Regulary
    TextView txtSnackSandwichLabel;     //[label]  Snack sandwich
    TextView txtAllFoodsLabel;           //[label] All foods
    TextView txtVegetableLabel;         //[label] Vegatable




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b04_dietoptions_layout);
        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        // Application context used for every preference read and write, and for colour lookups.
        appCtx = getApplicationContext();
        utils = new Utils(this);
        utils.setTestButton();


        /*--- intercettazioni globali: next back info ---*/
        ImageView btnBack = (ImageView) findViewById(R.id.v21_button_back);
        ImageView btnInfo = (ImageView) findViewById(R.id.v21_button_test);
        LottieAnimationView btnNext = (LottieAnimationView) findViewById(R.id.v21_button_next);
        // The shared header's test button is reused here as an info button, so its icon is
        // swapped.
        btnInfo.setImageResource(R.drawable.info_apple);

        LottieAnimationView bullets = (LottieAnimationView) findViewById(R.id.imageView5);
        bullets.setAnimation(R.raw.b04_bullets);
        // The progress bullets belong to the first-time onboarding flow and are hidden when
        // OnboardingNav reports an update of existing settings.
        if (OnboardingNav.Instance.inUpdate())
            bullets.setVisibility(View.GONE);

        // One listener serves all three header buttons and dispatches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.v21_button_back) onBackPressed();
                if (v.getId() == R.id.v21_button_next) onNext();
                if (v.getId() == R.id.v21_button_test) onInfoClick();
            }
        };
        btnBack.setOnClickListener(listener);
        btnNext.setOnClickListener(listener);
        btnInfo.setOnClickListener(listener);
        /*--- fine ---*/

        spinnerMyDishesh = findViewById(R.id.spinner_my_dishesh);
        wrapSpinner=findViewById(R.id.wrapSpinner);
        //scompare alle persone che hanno la lingua diversa da spagnolo
        constraintLayout6=findViewById(R.id.constraintLayout6);
        imageViewSnackPanino=findViewById(R.id.imageViewSnackPanino);
        imgMydishes = findViewById(R.id.img_mydishes);

        txtEatRegulary=findViewById(R.id.txt_eat_regulary);
        txtSnackSandwich=findViewById(R.id.txt_snack_sandwich);
        txtAllFoods=findViewById(R.id.txt_all_foods);
        txtVegetable=findViewById(R.id.txt_vegetable);

        iconAllFood=findViewById(R.id.imageView9);
        iconVegetable=findViewById(R.id.imageView10);
        iconEatRegulary=findViewById(R.id.imageView11);
        iconSnackSandwich=findViewById(R.id.imageViewSnackPanino);

        txtMydishesLabel =findViewById(R.id.txt_mydishes);
        txtEatRegularyLabel=findViewById(R.id.txt_eat_regulary_label);
        txtSnackSandwichLabel=findViewById(R.id.txt_snack_sandwich_label);
        txtAllFoodsLabel=findViewById(R.id.txt_all_foods_label);
        txtVegetableLabel=findViewById(R.id.txt_vegetable_label);





        /*--- Spinnger ---*/


        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(appCtx,
                R.array.cuisines_human_readable,
                android.R.layout.simple_spinner_item );

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMyDishesh.setAdapter(arrayAdapter);
        // Restores the spinner from the saved dietType code by finding its index in
        // cuisines_codes, for example the third code gives position 2. indexOf returns -1 when
        // nothing matches, including the empty default, and the spinner then stays on its first
        // entry.
        int savedCuisinePos = Arrays.asList(getResources().getStringArray(R.array.cuisines_codes))
                .indexOf(FxUtils.getString(appCtx, "dietType", ""));
        if (savedCuisinePos >= 0)
            spinnerMyDishesh.setSelection(savedCuisinePos);

        spinnerMyDishesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The codes array is indexed by the spinner position, so cuisines_codes must list
                // the same entries, in the same order, as cuisines_human_readable. A shorter codes
                // array throws here. A Spinner also reports its initial selection: the saved
                // cuisine set above, or codes[0] when none is saved.
                String[] codes = getResources().getStringArray(R.array.cuisines_codes);
                FxUtils.saveString(appCtx, "dietType", codes[position]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //Se la lingua non è spagnolo rendo invisibile la spinner delle cucine

        if(!utils.getLang(this).equalsIgnoreCase("es")) {
            // Outside Spanish the cuisine block and its label are hidden, and dietType is set to
            // "IT" so the preference still holds a code.
            constraintLayout6.setVisibility(View.GONE);
            txtMydishesLabel.setVisibility(View.GONE);
            FxUtils.saveString(appCtx, "dietType", "IT");
        }

        //-----EAT REGULARY----
        txtEatRegulary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Eat regularly only highlights itself. It clears the sandwich option only in the
               // branch below, because a vegetarian user's sandwich must stay greyed out.
               txtEatRegularyLabel.setTypeface(null, Typeface.BOLD);
                txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_normal_diet_selected));
                iconEatRegulary.setImageResource(R.drawable.button_normal_checked);
                //Se non sono vegetariano faccio vedere anche PANINO
                if (FxUtils.getString(appCtx, "VEGETARIANO", "")!=null){
                    // The sandwich is reset to its normal black style only when VEGETARIANO is not
                    // "1" (empty counts as not vegetarian) and the sandwich is still clickable. A
                    // disabled sandwich keeps its grey look.
                    if (!FxUtils.getString(appCtx, "VEGETARIANO", "").equalsIgnoreCase("1")){
                        if (txtSnackSandwich.isClickable()){
                            txtSnackSandwichLabel.setTypeface(null, Typeface.NORMAL);
                            txtSnackSandwichLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                            iconSnackSandwich.setImageResource(R.drawable.button_sandwich);
                        }
                    }
                }
                //la scelta "mangiare regolarmente" viene salvata come PANINO = 0
                FxUtils.saveString(appCtx, "PANINO","0");


            }
        });
        //-----SNACK SANDWICH----
        txtSnackSandwich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sandwich selection highlights itself and un-highlights eat regularly. While
                // txtSnackSandwich is set non-clickable by the vegetarian choice, Android does not
                // deliver taps, so this runs only for non-vegetarian users.
                txtSnackSandwichLabel.setTypeface(null, Typeface.BOLD);
                txtSnackSandwichLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_sandwich_selected));
                iconSnackSandwich.setImageResource(R.drawable.button_sandwich_checked);
                   txtEatRegularyLabel.setTypeface(null, Typeface.NORMAL);
                 txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                 iconEatRegulary.setImageResource(R.drawable.button_normal);




                // PANINO "1" marks the sandwich meal style; onNext only checks that PANINO is
                // non-empty, not which value it holds.
                FxUtils.saveString(appCtx, "PANINO","1");
            }
        });
        //-----ALL FOODS----
        txtAllFoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All foods highlights itself and clears the vegetarian styling; PANINO is left as
                // it was, so any meal-style choice survives the switch.
                txtAllFoodsLabel.setTypeface(null,Typeface.BOLD);
                txtAllFoodsLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_omnivorous_selected));
                iconAllFood.setImageResource(R.drawable.button_omnivorous_checked);

                txtVegetableLabel.setTypeface(null,Typeface.NORMAL);
                txtVegetableLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                iconVegetable.setImageResource(R.drawable.button_vegetarian);

                // salvo i settings corrispondenti
                FxUtils.saveString(appCtx, "ASSOLUTAMENTE", "99.0");
                // Both diet-type buttons write the same values to ASSOLUTAMENTE and
                // PREFERIBILMENTE; only VEGETARIANO differs between them ("0" here, "1" for
                // vegetarian).
                FxUtils.saveString(appCtx, "PREFERIBILMENTE", "99.0");
                FxUtils.saveString(appCtx, "VEGETARIANO", "0");
                //quando seleziono All foods, lo snack panini riprende a funzionare, gli riassegno il click
                if (!txtSnackSandwich.isClickable()){
                    txtSnackSandwich.setClickable(true);
                    txtSnackSandwichLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                    iconSnackSandwich.setImageResource(R.drawable.button_sandwich);
                }
                //reimposto l'icona del panino
                imageViewSnackPanino.setImageResource(R.drawable.button_sandwich);

            }
        });
        //-----VEGETABLE----
        txtVegetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Vegetarian selection swaps the diet highlight, then locks the sandwich and
                // forces eat regularly. The user thus always ends with a valid meal style even if
                // the sandwich had been picked before.
                txtVegetableLabel.setTypeface(null,Typeface.BOLD);
                txtVegetableLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_vegetarian_selected));
                iconVegetable.setImageResource(R.drawable.button_vegetarian_checked);

                txtAllFoodsLabel.setTypeface(null,Typeface.NORMAL);
                txtAllFoodsLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                iconAllFood.setImageResource(R.drawable.button_omnivorous);

                // salvo i settings corrispondenti
                FxUtils.saveString(appCtx, "ASSOLUTAMENTE", "99.0");
                FxUtils.saveString(appCtx, "PREFERIBILMENTE", "99.0");
                // Writing "1" here is what onNext treats as vegetarian, letting the user continue
                // without checking PANINO.
                FxUtils.saveString(appCtx, "VEGETARIANO", "1");

                // far scomprarire la selezione dello snack panino qualora
                txtSnackSandwich.setClickable(false);
                // The sandwich label is dimmed with the unselected colour, and the shared icon
                // view below turns grey.
                txtSnackSandwichLabel.setTypeface(null, Typeface.NORMAL);
                txtSnackSandwichLabel.setTextColor(getResources().getColor(R.color.b04_text_unselected));
                //rendere la pietanza panino grey
                imageViewSnackPanino.setImageResource(R.drawable.button_sandwich_grey);

                //SELEIONO automaticamente MANGIARE REGOLARMENTE
                txtEatRegularyLabel.setTypeface(null, Typeface.BOLD);
                txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_normal_diet_selected));
                iconEatRegulary.setImageResource(R.drawable.button_normal_checked);
                // Overwrites any earlier PANINO "1", so a vegetarian profile never keeps the
                // sandwich meal style.
                FxUtils.saveString(appCtx, "PANINO","0");

            }
        });

        //GESTIONE SELEZIONI MEMORIZZATE
        // Ripristino le selezioni salvate di PANINO e VEGETARIANO

        if (FxUtils.getString(appCtx,"PANINO","")!=null){
            // An empty PANINO means no meal style was saved yet, and the layout's default styling
            // is kept. "0" restores eat regularly; any other value restores the sandwich.
            if (!FxUtils.getString(appCtx,"PANINO","").equalsIgnoreCase("")){
                if (FxUtils.getString(appCtx,"PANINO","").equalsIgnoreCase("0")){
                    txtEatRegularyLabel.setTypeface(null, Typeface.BOLD);
                    txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_normal_diet_selected));
                    iconEatRegulary.setImageResource(R.drawable.button_normal_checked);

                    txtSnackSandwichLabel.setTypeface(null, Typeface.NORMAL);
                    txtSnackSandwichLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                    iconSnackSandwich.setImageResource(R.drawable.button_sandwich);

                }else{
                    txtSnackSandwichLabel.setTypeface(null, Typeface.BOLD);
                    txtSnackSandwichLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_sandwich_selected));
                    iconSnackSandwich.setImageResource(R.drawable.button_sandwich_checked);

                    txtEatRegularyLabel.setTypeface(null, Typeface.NORMAL);
                    txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                    iconEatRegulary.setImageResource(R.drawable.button_normal);
                }
            }
        }




        // Runs after the PANINO restore, so a saved vegetarian choice overrides whatever sandwich
        // styling that block applied. This matches the lock the vegetarian button sets on tap.
        if (FxUtils.getString(appCtx,"VEGETARIANO","")!=null){
            if (!FxUtils.getString(appCtx,"VEGETARIANO","").equalsIgnoreCase("")){
                // "0" restores all foods; any other non-empty value restores the vegetarian state,
                // including the disabled, grey sandwich and the forced eat-regularly highlight.
                if (FxUtils.getString(appCtx,"VEGETARIANO","").equalsIgnoreCase("0")){
                    txtAllFoodsLabel.setTypeface(null,Typeface.BOLD);
                    txtAllFoodsLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_omnivorous_selected));
                    iconAllFood.setImageResource(R.drawable.button_omnivorous_checked);

                    txtVegetableLabel.setTypeface(null,Typeface.NORMAL);
                    txtVegetableLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                    iconVegetable.setImageResource(R.drawable.button_vegetarian);
                }else{

                    txtVegetableLabel.setTypeface(null,Typeface.BOLD);
                    txtVegetableLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_vegetarian_selected));
                    iconVegetable.setImageResource(R.drawable.button_vegetarian_checked);

                    txtAllFoodsLabel.setTypeface(null,Typeface.NORMAL);
                    txtAllFoodsLabel.setTextColor(appCtx.getResources().getColor(R.color.black));
                    iconAllFood.setImageResource(R.drawable.button_omnivorous);

                    // far scomprarire la selezione dello snack panino qualora
                    txtSnackSandwich.setClickable(false);

                    // Unlike the tap handler, this restore path does not reset the label's
                    // typeface. It relies on the PANINO block having left the sandwich label in
                    // normal weight, as it does when PANINO is "0".
                    txtSnackSandwichLabel.setTextColor(getResources().getColor(R.color.b04_text_unselected));
                    //rendere la pietanza panino grey
                    imageViewSnackPanino.setImageResource(R.drawable.button_sandwich_grey);

                    //SELEIONO automaticamente MANGIARE REGOLARMENTE
                    txtEatRegularyLabel.setTypeface(null, Typeface.BOLD);
                    txtEatRegularyLabel.setTextColor(appCtx.getResources().getColor(R.color.b04_normal_diet_selected));
                    iconEatRegulary.setImageResource(R.drawable.button_normal_checked);
                }
            }
        }







    }
    /**
     * Swipe gestures are ignored here, so this screen can only be left through the header buttons.
     */
    @Override
    protected void onSwipeLeft() {
    }

    @Override
    protected void onSwipeRight() {
    }

    /**
     * Checks the saved preferences, not the on-screen styling. Empty VEGETARIANO shows an OK
     * dialog. "0" requires a non-empty PANINO, otherwise a toast asks for a choice. Any other
     * value advances straight away. For example, VEGETARIANO "0" with PANINO "" shows the toast,
     * while VEGETARIANO "1" moves on to B05_FoodPreferencesActivity.
     */
    private void onNext() {

        // FxUtils.getString is given "" as its default; the null test only guards against a null
        // return.
        if (FxUtils.getString(appCtx,"VEGETARIANO","")!=null){
            if (!FxUtils.getString(appCtx,"VEGETARIANO","").equalsIgnoreCase("")){
               // Only the non-vegetarian path needs a meal style, because the vegetarian button
               // always writes PANINO "0".
               if (FxUtils.getString(appCtx,"VEGETARIANO","").equalsIgnoreCase("0")){
                   //utente non vegetariano
                   if (FxUtils.getString(appCtx,"PANINO","")!=null
                           && !FxUtils.getString(appCtx,"PANINO","").equalsIgnoreCase("")){
                       // eat regulary o snack sandwich selezionato prosegui al successivo step
                       OnboardingNav.Instance.next(          this, B05_FoodPreferencesActivity.class);
                   }else {
                       //Ne eat regulary ne snack sandwich è stato selezionato all'utente non vegetariano viene chiesto di selezionare
                       utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
                   }


               }else{
                //utente vegetariano, sbloccare prosecuzione
                   OnboardingNav.Instance.next(          this, B05_FoodPreferencesActivity.class);
               }
            }else{
                //Nessuna voce è stata selezionata
                utils.dialog_OK("", getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
            }

        }else{
            //nessuna voce è stata selezionata
            utils.dialog_OK("", getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
        }
    }

    /**
     * utils.isGoingBackOK decides for this screen whether going back to B03_ActivitiesListActivity
     * is allowed. When it is not, utils.dialog_cancelUpdate shows a prompt instead.
     */
    @Override
    public void onBackPressed() {
        if (utils.isGoingBackOK(FROM))
            OnboardingNav.Instance.back(          this, B03_ActivitiesListActivity.class);
        else
            utils.dialog_cancelUpdate(FROM);
    }

    /**
     * Opens InfoActivity with the diet-choice title and text passed as the "title" and "info"
     * extras.
     */
    private void onInfoClick() {
        Intent i = new Intent(this, InfoActivity.class);
        i.putExtra("title", getString(R.string.INFORMATION_DIET_CHOICE_TITLE));
        i.putExtra("info", getString(R.string.INFORMATION_DIET_CHOICE));
        startActivity(i);
    }



}
