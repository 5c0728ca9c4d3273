/*
 * Feeds a RecyclerView whose rows take their layout from each model's screen type and are wired on
 * bind. Field and consent rows write every change to preferences through FxUtils, so onNext
 * validates the saved values, not the views. In an update flow, a valid form moves on through
 * OnboardingNav. Otherwise the profile is posted to createProfile, and the callback stores the
 * returned account data and opens the main screen. bSaveInProgress blocks repeat taps while that
 * request is pending.
 */
package cx.grapho.melarossa.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.B06_RegisterProfileActivity;
import cx.grapho.melarossa.BEdit_SummaryActivity;
import cx.grapho.melarossa.DrawerMain_Activity_IAB_Impl;
import cx.grapho.melarossa.R;
import cx.grapho.melarossa.model.RegisterPrivacyModel;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * B06's account form, one row per RegisterPrivacyModel type: the Facebook button (1), a label
 * (2), the name, surname, e-mail and password fields (3), the three consents (4) and the next
 * button (5). Fields and consents are saved as typed (NOME, COGNOME, EMAIL, PASSWORD,
 * PRIVACY0..2). Next checks them, then goes on in an update flow, or creates the profile on the
 * server (createProfile) and opens the diet.
 */
public class Ins06_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final String TAG = "DEBUG";

    /**
     * List order is row order; each entry's getTypeScreen picks the row's layout and binding.
     */
    ArrayList<RegisterPrivacyModel> dataSet;
    B06_RegisterProfileActivity mContext;
    Resources resources;
    Activity activity;
    Utils utils;
    /**
     * Set just before the POST and cleared in the callback, so taps on next are ignored while the
     * server has not answered.
     */
    boolean bSaveInProgress = false;

    public Ins06_Adapter(ArrayList<RegisterPrivacyModel> data, B06_RegisterProfileActivity mContex,
                         Resources mResources, Activity mActivity) {
        this.dataSet = data;
        this.mContext = mContex;
        this.resources = mResources;
        this.activity = mActivity;
        // Used for e-mail validation, dialogs, building the profile JSON and the token upload.
        utils = new Utils(mActivity);
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        RowViewHolder(@NonNull View itemView) { super(itemView); }
    }

    @Override
    public int getItemViewType(int position) { return dataSet.get(position).getTypeScreen(); }

    @Override
    public int getItemCount() { return dataSet.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case RegisterPrivacyModel.IMAGE_FACEBOOK_TYPE: layout = R.layout.ins06_facebook; break;
            case RegisterPrivacyModel.FIELDS_TYPE:         layout = R.layout.ins06_fields;   break;
            case RegisterPrivacyModel.PRIVACY_TYPE:        layout = R.layout.ins06_privacy;  break;
            case RegisterPrivacyModel.IMAGE_NEXT_TYPE:     layout = R.layout.ins06_next;     break;
            // Any type without its own case, the label type included, gets the label layout;
            // binding does nothing for it.
            default:                                       layout = R.layout.ins06_label;    break;
        }
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case RegisterPrivacyModel.IMAGE_FACEBOOK_TYPE:
                // The activity sets up the Facebook row itself.
                mContext.loadFacebookConfig(view);
                break;
            case RegisterPrivacyModel.FIELDS_TYPE:
                bindField(view.findViewById(R.id.ins06_name), "NOME");
                bindField(view.findViewById(R.id.ins06_surname), "COGNOME");
                bindField(view.findViewById(R.id.ins06_email), "EMAIL");
                bindField(view.findViewById(R.id.ins06_password), "PASSWORD");
                // The password is kept on the account: in an update it is not asked again.
                view.findViewById(R.id.ins06_password).setVisibility(OnboardingNav.Instance.inUpdate() ? View.GONE : View.VISIBLE);
                break;
            case RegisterPrivacyModel.PRIVACY_TYPE:
                bindConsent(view.findViewById(R.id.ins06_privacy0), "PRIVACY0");
                bindConsent(view.findViewById(R.id.ins06_privacy1), "PRIVACY1");
                bindConsent(view.findViewById(R.id.ins06_privacy2), "PRIVACY2");
                break;
            case RegisterPrivacyModel.IMAGE_NEXT_TYPE:
                view.findViewById(R.id.v21_button_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { onNext(); }
                });
                break;
        }
    }

    void bindField(EditText field, final String key) {
        // The saved value, or "" if none, fills the field before the watcher is attached, so this
        // setText does not trigger this watcher's save.
        field.setText(FxUtils.getString(activity, key, ""));
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Saved trimmed on every edit: typing " Anna " stores "Anna".
            @Override public void afterTextChanged(Editable s) { FxUtils.saveString(activity, key, s.toString().trim()); }
        });
    }

    void bindConsent(CheckBox box, final String key) {
        // Cleared first, so a recycled box's old listener does not save the restored state under
        // another key.
        box.setOnCheckedChangeListener(null);
        // Anything but a saved "1" shows unchecked, including a consent never touched.
        box.setChecked(FxUtils.getString(activity, key, "0").equals("1"));
        box.setOnCheckedChangeListener((b, checked) -> FxUtils.saveString(activity, key, checked ? "1" : "0"));
    }

    /**
     * The fields must be filled, the e-mail valid, and the PRIVACY2 consent given.
     */
    void onNext() {
        if (bSaveInProgress) return;
        // Checks run in order and only the first failure is shown: name, surname, e-mail, then
        // (new accounts only) a password of at least 8 characters, then PRIVACY2. A 7-character
        // password fails; in an update the password is never checked.
        String message = null;
        if (FxUtils.getString(activity, "NOME", "").isEmpty())
            message = resources.getString(R.string.ins06_missing_name);
        else if (FxUtils.getString(activity, "COGNOME", "").isEmpty())
            message = resources.getString(R.string.ins06_missing_surname);
        else if (!utils.isValidEmail(FxUtils.getString(activity, "EMAIL", "")))
            message = resources.getString(R.string.ins06_bad_email);
        else if (!OnboardingNav.Instance.inUpdate() && FxUtils.getString(activity, "PASSWORD", "").length() < 8)
            message = resources.getString(R.string.ins06_short_password);
        else if (!FxUtils.getString(activity, "PRIVACY2", "0").equals("1"))
            message = resources.getString(R.string.ins06_privacy_required);
        if (message != null) {
            utils.dialog_OK(resources.getString(R.string.ATTENZIONE), message, activity);
            return;
        }

        // An update posts nothing here; navigation continues to BEdit_SummaryActivity.
        if (OnboardingNav.Instance.inUpdate()) {
            OnboardingNav.Instance.next(activity, BEdit_SummaryActivity.class);
            return;
        }

        JSONObject profile = utils.getJSON_Profile();
        // A null profile ends the tap with no dialog, and the flag is not set.
        if (profile == null) return;
        // Checked before the flag is set, so an offline tap leaves next usable for a retry.
        if (!FxUtils.isConnected(activity)) {
            utils.dialog_OK(resources.getString(R.string.ATTENZIONE), resources.getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
            return;
        }
        bSaveInProgress = true;
        // The outcome arrives in createProfile_PostExecute.
        new FxHttpPOST("createProfile", "", profile, resources.getString(R.string.MELAROSSA),
                resources.getString(R.string.PLEASE_WAIT), new createProfile_PostExecute(), activity, 40).execute();
    }

    /**
     * On success keeps the new account's userUUID (data.value) and opens the diet; otherwise shows
     * the server's error.
     */
    public class createProfile_PostExecute implements FxHttpPOST.OnTaskCompleted {
        @Override
        public void onTaskCompleted(Context ctx, String sTAG, JSONObject response) {
            // Cleared first, so every outcome, an error included, allows another attempt.
            bSaveInProgress = false;
            try {
                // A missing errorCode defaults to "991", so only an explicit "0" counts as
                // success.
                if (!response.optString("errorCode", "991").equals("0")) {
                    utils.http_displayERROR(response, "Ins06_Adapter.createProfile: ");
                    return;
                }
                // A missing data object throws here, which ends in the catch and shows the generic
                // error.
                JSONObject data = response.getJSONObject("data");
                FxUtils.saveString(activity, "userUUID", data.optString("value", ""));
                FxUtils.saveString(activity, "dateLastUpdate", data.optString("dateLastUpdate", ""));
                FxUtils.saveString(activity, "dateDietUpdated", data.optString("dateDietUpdated", ""));
                FxUtils.saveString(activity, "updateMode", "");
                utils.uploadFmcToken();

                Intent intent = new Intent(activity, DrawerMain_Activity_IAB_Impl.class);
                // FROM "INS06" tells the main screen where the user came from.
                intent.putExtra("FROM", "INS06");
                activity.startActivity(intent);
                // finish takes the form off the back stack, so back from the diet does not return
                // here.
                activity.finish();
            } catch (Exception e) {
                // Any exception, a null response included, is logged and shown as the generic
                // error.
                APP.logErr(TAG, "Ins06_Adapter.createProfile: [***ERROR***] ---: " + e.getMessage());
                utils.dialog_OK(resources.getString(R.string.ERRORE), resources.getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
            }
        }
    }
}
