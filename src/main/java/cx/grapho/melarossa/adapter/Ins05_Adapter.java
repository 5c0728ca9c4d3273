/*
 * Drives a RecyclerView list of FruitVegetableModel rows, picking one of four layouts per row from
 * the model's screen type: a header that switches to a single sandwich option when the stored
 * PANINO value is "1", choice rows with two bullets, a picture row and a Next button that moves
 * onboarding on to B06_RegisterProfileActivity. Tapping a bullet goes through updatesList, which
 * edits the shared dataSet in place and stores the chosen id under ASSOLUTAMENTE or
 * PREFERIBILMENTE, then notifyDataSetChanged rebinds every row. A stored counter,
 * Color_List_INS_05, is reset to 0 before each full rebind and advanced once per bound choice row,
 * so changeColorDynamic tints successive rows through six colours.
 */
package cx.grapho.melarossa.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.B05_FoodPreferencesActivity;
import cx.grapho.melarossa.B06_RegisterProfileActivity;
import cx.grapho.melarossa.R;
import cx.grapho.melarossa.model.FruitVegetableModel;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

public class Ins05_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity passed to either constructor; every stored value is read and written through
     * it, and it is cast to Activity when Next is tapped.
     */
    Context mContext;
    /**
     * Set only by the four-argument constructor; changeColorDynamic reads its six colours from
     * here.
     */
    Resources resources;
    Activity applicationContext;
    Utils utils = null;
    /**
     * The caller's list, held without copying; updatesList changes its items in place, so the
     * caller sees the new abs and pre values.
     */
    ArrayList<FruitVegetableModel> dataSet;

    /**
     * Leaves resources and applicationContext unset and does not reset the colour counter.
     */
    public Ins05_Adapter(ArrayList<FruitVegetableModel> data, B05_FoodPreferencesActivity mContex) {
        this.dataSet = data;
        this.mContext = mContex;
        utils = new Utils(mContex);
    }

    public Ins05_Adapter(ArrayList<FruitVegetableModel> data, B05_FoodPreferencesActivity mContex,
                         Resources mResources, Activity mApplicationContext) {
        this.dataSet = data;
        this.mContext = mContex;
        this.resources = mResources;
        this.applicationContext = mApplicationContext;
        utils = new Utils(mContext);
        // Starts the colour counter at 0 so the first bound choice row gets the first of the six
        // colours.
        utils.save("Color_List_INS_05", String.valueOf(0), mContext);
    }

    /**
     * Holder for the header layout, which has two sets of views: the two-bullet image and text
     * pairs, and the sandwich image and text; binding shows one set and hides the other according
     * to PANINO.
     */
    public static class TwoImageTutTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAss;
        ImageView imgPre;
        ImageView imgSanduichOk;
        TextView textAss;
        TextView textPre;
        TextView txtSanduicOk;

        public TwoImageTutTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAss = itemView.findViewById(R.id.imgAss);
            imgPre = itemView.findViewById(R.id.imgPre);
            imgSanduichOk = itemView.findViewById(R.id.imgSanduichOk);
            textAss = itemView.findViewById(R.id.textAss);
            textPre = itemView.findViewById(R.id.textPre);
            txtSanduicOk = itemView.findViewById(R.id.txtSanduicOk);

        }
    }

      /**
       * Holder for the Next row; the Lottie view is the tap target.
       */
      public static class ImageNextTypeViewHolder extends RecyclerView.ViewHolder {
         LottieAnimationView imgNextView;

        public ImageNextTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNextView = itemView.findViewById(R.id.v21_button_next);

        }
    }

      /**
       * Holder for the picture row; it has no bound views and onBindViewHolder leaves it as
       * inflated.
       */
      public static class ImagePicktureTypeViewHolder extends RecyclerView.ViewHolder {


        public ImagePicktureTypeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Holder for a choice row: a title and two bullets whose images, tints and listeners are set
     * again on each bind.
     */
    public static class TwoImageChoseTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView img_absolutely;
        ImageView img_preferbly;
        TextView txt_chose;

        public TwoImageChoseTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            img_absolutely = itemView.findViewById(R.id.img_absolutely);
            img_preferbly = itemView.findViewById(R.id.img_preferbly);
            txt_chose = itemView.findViewById(R.id.txt_chose);
        }
    }


    /**
     * Passes screen types 1 to 4 through unchanged as view types; any other value becomes -1, for
     * which onCreateViewHolder returns null.
     */
    @Override
    public int getItemViewType(int position) {
        int typeScreen = 0;
        typeScreen = dataSet.get(position).getTypeScreen();
        switch (typeScreen) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return -1;
        }
    }


    /**
     * Inflates the layout for the view type with attachToRoot false, since RecyclerView attaches
     * each row view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;
        switch (viewType) {
            //TwoImageTutType
            case 1: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ins05_two_image, parent, false);
                return new Ins05_Adapter.TwoImageTutTypeViewHolder(itemView);
            }
            //Cell_TwoImageChoseType
            case 2: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ins05_two_image_chose, parent, false);
                return new Ins05_Adapter.TwoImageChoseTypeViewHolder(itemView);
            }
            //ImagePicktureType
            case 3: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ins05_image_pickture, parent, false);
                return new Ins05_Adapter.ImagePicktureTypeViewHolder(itemView);
            }
            //ImageNextType
            case 4: {
                // The Next row reuses the ins03_image_next layout.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ins03_image_next, parent, false);
                return new Ins05_Adapter.ImageNextTypeViewHolder(itemView);
            }
            default: {
                return null;
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the model's screen type, which getItemViewType passed through as the
        // view type, so each cast matches the holder created for that row.
        FruitVegetableModel mfruitVegetableModel = dataSet.get(position);
        if (mfruitVegetableModel != null) {

            switch (mfruitVegetableModel.getTypeScreen()) {
                case 2:
                    Ins05_Adapter.TwoImageChoseTypeViewHolder cellTwoImageChoseHolder = (Ins05_Adapter.TwoImageChoseTypeViewHolder) holder;

                    cellTwoImageChoseHolder.txt_chose.setText(mfruitVegetableModel.getTittle());

                    boolean toUncheck = mfruitVegetableModel.isToUncheck();

                    // Exactly one bullet is checked only when abs and pre are 1 and 0 (or 0 and 1)
                    // and the model is not flagged to uncheck; for example abs 1 with pre 1, or a
                    // set toUncheck flag, shows both unchecked.
                    if (mfruitVegetableModel.getAbs() == 1 && mfruitVegetableModel.getPre() == 0 && !toUncheck) {
                        cellTwoImageChoseHolder.img_absolutely.setImageResource(R.drawable.bullet_abso_checked);
                        cellTwoImageChoseHolder.img_preferbly.setImageResource(R.drawable.bullet_pref_unchecked);
                    } else if (mfruitVegetableModel.getAbs() == 0 && mfruitVegetableModel.getPre() == 1 && !toUncheck) {
                        cellTwoImageChoseHolder.img_absolutely.setImageResource(R.drawable.bullet_abso_unchecked);
                        cellTwoImageChoseHolder.img_preferbly.setImageResource(R.drawable.bullet_pref_checked);
                    } else {
                        cellTwoImageChoseHolder.img_absolutely.setImageResource(R.drawable.bullet_abso_unchecked);
                        cellTwoImageChoseHolder.img_preferbly.setImageResource(R.drawable.bullet_pref_unchecked);
                    }
                    // Both listeners capture this row's model; the counter is reset to 0 before
                    // the full rebind so row colours are reassigned from the first colour in bind
                    // order instead of continuing to climb.
                    cellTwoImageChoseHolder.img_absolutely.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.save("Color_List_INS_05", String.valueOf(0), mContext);
                            // Arguments 1, 0 select absolutely: updatesList sets abs 1 and pre 0
                            // on this row and clears abs on every other row.
                            updatesList(mfruitVegetableModel, 1, 0, dataSet);
                            notifyDataSetChanged();

                        }
                    });

                    cellTwoImageChoseHolder.img_preferbly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            utils.save("Color_List_INS_05", String.valueOf(0), mContext);
                            // Arguments 0, 1 select preferably: pre 1 on this row, pre cleared on
                            // the others.
                            updatesList(mfruitVegetableModel, 0, 1, dataSet);
                            notifyDataSetChanged();

                        }
                    });
                    // The counter value read here picks the tint; for example a stored 8 gives 8 %
                    // 6 = 2, the third colour.
                    changeColorDynamic(Integer.parseInt(FxUtils.getString(mContext, "Color_List_INS_05", "")), cellTwoImageChoseHolder.img_absolutely, cellTwoImageChoseHolder.img_preferbly);

                    // advance the stored color counter so the next row gets the next color
                    int Color_List_INS_05 = Integer.parseInt(FxUtils.getString(mContext, "Color_List_INS_05", ""));
                    Color_List_INS_05 = Color_List_INS_05 + 1;
                    utils.save("Color_List_INS_05", String.valueOf(Color_List_INS_05), mContext);
                    // In PANINO mode only the preferably bullet remains visible on choice rows.
                    if (FxUtils.getString(mContext, "PANINO", "").equalsIgnoreCase("1")) {
                        cellTwoImageChoseHolder.img_absolutely.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // PANINO "1" swaps the two-bullet explanation for the sandwich views and
                    // stores 99.0 under ASSOLUTAMENTE, the same value updatesList writes when a
                    // choice is cleared; "0" hides the sandwich views; any other value leaves the
                    // layout as inflated.
                    if (FxUtils.getString(mContext, "PANINO", "").equalsIgnoreCase("1")) {
                        Ins05_Adapter.TwoImageTutTypeViewHolder twoImageTutTypeHolder = (Ins05_Adapter.TwoImageTutTypeViewHolder) holder;
                        twoImageTutTypeHolder.imgAss.setVisibility(View.GONE);
                        twoImageTutTypeHolder.imgPre.setVisibility(View.GONE);
                        twoImageTutTypeHolder.imgSanduichOk.setVisibility(View.VISIBLE);

                        twoImageTutTypeHolder.textAss.setVisibility(View.GONE);
                        twoImageTutTypeHolder.textPre.setVisibility(View.GONE);

                        twoImageTutTypeHolder.txtSanduicOk.setVisibility(View.VISIBLE);

                        FxUtils.saveString(mContext, "ASSOLUTAMENTE", "99.0");
                    } else if (FxUtils.getString(mContext, "PANINO", "").equalsIgnoreCase("0")) {
                        Ins05_Adapter.TwoImageTutTypeViewHolder twoImageTutTypeHolder = (Ins05_Adapter.TwoImageTutTypeViewHolder) holder;
                        twoImageTutTypeHolder.imgSanduichOk.setVisibility(View.GONE);
                        twoImageTutTypeHolder.txtSanduicOk.setVisibility(View.GONE);
                    }

                    break;
                case 4:
                    Ins05_Adapter.ImageNextTypeViewHolder imageNextTypeHolder = (Ins05_Adapter.ImageNextTypeViewHolder) holder;
                    imageNextTypeHolder.imgNextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The constructors take a B05_FoodPreferencesActivity as mContext, so
                            // this cast to Activity holds.
                            OnboardingNav.Instance.next((Activity) mContext, B06_RegisterProfileActivity.class);
                        }
                    });
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Applies the same SRC_ATOP tint to both bullets, chosen by the counter modulo 6: remainders 0
     * to 5 map to the first to sixth colours, so 6 starts over at the first. A negative counter
     * gives a negative remainder in Java, matches no branch and leaves the current filters in
     * place.
     */
    public void changeColorDynamic(int Color_List_INSA_01, ImageView img_absolutely, ImageView img_preferbly) {

        if (Color_List_INSA_01 % 6 == 0) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_first_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_first_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (Color_List_INSA_01 % 6 == 1) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_second_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_second_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (Color_List_INSA_01 % 6 == 2) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_third_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_third_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (Color_List_INSA_01 % 6 == 3) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_forty_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_forty_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (Color_List_INSA_01 % 6 == 4) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_fith_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_fith_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (Color_List_INSA_01 % 6 == 5) {
            img_absolutely.setColorFilter(resources.getColor(R.color.ins05_sixth_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            img_preferbly.setColorFilter(resources.getColor(R.color.ins05_sixth_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

    }


    /**
     * Applies a bullet tap to the list: predic becomes abs and assolutamente becomes pre of each
     * entry whose id equals the tapped model's id, while the other entries lose whichever flag was
     * passed as 1. The stored key toggles: tapping absolutely on id 7 when ASSOLUTAMENTE holds "7"
     * writes 99.0, otherwise it writes "7" and, if PREFERIBILMENTE held "7", writes 99.0 there.
     * Returns the same list it was given.
     */
    public ArrayList<FruitVegetableModel> updatesList(FruitVegetableModel current, int predic, int assolutamente, ArrayList<FruitVegetableModel> cuisines) {
        int CuCo_ID = current.getId();
        boolean isTrue;
        for (int i = 0; i < cuisines.size(); i++) {
            if (cuisines.get(i).getId() == CuCo_ID) {
                cuisines.get(i).setAbs(predic);
                cuisines.get(i).setPre(assolutamente);

                String number = String.valueOf(CuCo_ID);
                // Both comparisons read the stored keys before this tap changes them, so toUncheck
                // learns whether the id was already chosen under each key.
                isTrue = number.equalsIgnoreCase(FxUtils.getString(mContext, "ASSOLUTAMENTE", ""));
                boolean isTrue2 = number.equalsIgnoreCase(FxUtils.getString(mContext, "PREFERIBILMENTE", ""));
                // toUncheck is called on the tapped model, not on the list entry; onBindViewHolder
                // shows both bullets unchecked whenever isToUncheck returns true.
                current.toUncheck(isTrue, isTrue2);

                if (predic == 1) {
                    if (number.equalsIgnoreCase(FxUtils.getString(mContext, "ASSOLUTAMENTE", ""))) {
                        FxUtils.saveString(mContext, "ASSOLUTAMENTE", "99.0");
                    } else {

                        FxUtils.saveString(mContext, "ASSOLUTAMENTE", number);

                        // Choosing absolutely for an id stored under PREFERIBILMENTE clears that
                        // key, so this path leaves the id under at most one key.
                        if (number.equalsIgnoreCase(FxUtils.getString(mContext, "PREFERIBILMENTE", ""))) {
                            FxUtils.saveString(mContext, "PREFERIBILMENTE", "99.0");
                        }
                    }
                } else if (assolutamente == 1) {
                    if (number.equalsIgnoreCase(FxUtils.getString(mContext, "PREFERIBILMENTE", ""))) {
                        FxUtils.saveString(mContext, "PREFERIBILMENTE", "99.0");
                    } else {

                        FxUtils.saveString(mContext, "PREFERIBILMENTE", number);

                        if (number.equalsIgnoreCase(FxUtils.getString(mContext, "ASSOLUTAMENTE", ""))) {
                            FxUtils.saveString(mContext, "ASSOLUTAMENTE", "99.0");
                        }
                    }
                }
            } else {
                // Only the flag being chosen is cleared on other rows; for example choosing
                // absolutely leaves another row's pre of 1 intact.
                if (predic == 1) {
                    cuisines.get(i).setAbs(0);
                } else if (assolutamente == 1) {
                    cuisines.get(i).setPre(0);
                }
            }
        }
        return cuisines;


    }
}
