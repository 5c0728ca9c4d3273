/*
 * Runs the profile step of the onboarding flow: a vertical RecyclerView shows four or five typed
 * rows, and the layout is adjusted when the soft keyboard opens or closes. An optional Facebook
 * path fills in profile data. A click on the custom image is relayed to the hidden LoginButton,
 * which asks the server whether the stored Facebook id is already registered. The server's answer
 * goes to synchronize_PostExecute, which either warns that the account exists or registers a login
 * callback that saves email, first name and last name. The bTaskInProgress flag is shared by the
 * request and its reply, so only one check runs at a time.
 */
package cx.grapho.melarossa;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;

import cx.grapho.melarossa.adapter.Ins06_Adapter;
import cx.grapho.melarossa.model.RegisterPrivacyModel;
import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class B06_RegisterProfileActivity extends AppSwipeActivity {

    //DEBUG:
    static final String TAG = "DEBUG";

    // Ins06_Adapter
    Ins06_Adapter adapter;

    // data helper
    Utils utils = null;

    // from where we need to pop this activity..
    String FROM = "INS06";

    Context appCtx;

    ImageView imageView;
    ImageView button_back;

    /**
     * These three layout-params fields alias the guidelines' own params, so
     * onKeyboardVisibilityChanged can change guidePercent and set them back.
     */
    Guideline guideLine55;
    Guideline guidelin38;
    Guideline guidelin6;
    ConstraintLayout.LayoutParams param6;
    ConstraintLayout.LayoutParams params55;
    ConstraintLayout.LayoutParams param38;

    /**
     * Size of the back button, captured in onWindowFocusChanged after layout, when getWidth and
     * getHeight are no longer zero.
     */
    int width;
    int height;

    // Snackbar
    Snackbar snackbar;

    ImageView arrow_down;

    /**
     * Created in loadFacebookConfig and created again in getDataFromFb; onActivityResult forwards
     * to whichever instance was created last.
     */
    private CallbackManager callbackManager;
    LoginButton fbButton;
    ImageView fb;

    boolean isSelected = false;

    boolean isValidated = false;

    // transaction in progress? do not reenter in case
    boolean bTaskInProgress = false;

    RegisterPrivacyModel registerPrivacyModel;
    ArrayList<RegisterPrivacyModel> registerPrivacyList = new ArrayList<>();

    /**
     * Last keyboard state seen by the layout listener; it makes onKeyboardVisibilityChanged fire
     * only when the state changes, not on every layout pass.
     */
    boolean isKeyboardShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // leggi layout
        setContentView(R.layout.b06_registerprofile_layout);

        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        appCtx = getApplicationContext();

        // class for more "personal" util methods
        utils = new Utils(this);

        // Keeps the soft keyboard closed when the screen first appears, so the keyboard layout
        // starts in its closed form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        utils.setTestButton();

        //Snackbar
        snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.FIELDS_FILLED_BY_FACEBOOK, Snackbar.LENGTH_LONG);

        button_back = (ImageView) findViewById(R.id.v21_button_back);

        imageView = (ImageView) findViewById(R.id.imageView5);

        guideLine55 = (Guideline) findViewById(R.id.guidelin55);
        params55 = (ConstraintLayout.LayoutParams) guideLine55.getLayoutParams();

        //Guideline keyboard
        guidelin38 = (Guideline) findViewById(R.id.guidelin38);
        param38 = (ConstraintLayout.LayoutParams) guidelin38.getLayoutParams();

        guidelin6 = (Guideline) findViewById(R.id.guidelin6);
        param6 = (ConstraintLayout.LayoutParams) guidelin6.getLayoutParams();


        // Finds the same view as the imageView field; this local variable is the one hidden in
        // update mode, and the field is the one toggled by the keyboard handler.
        LottieAnimationView imageView = findViewById(R.id.imageView5);

        //Quando siamo in modifica i dati
        if (OnboardingNav.Instance.inUpdate()) {
            imageView.setVisibility(View.GONE);
        }
        button_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                B06_RegisterProfileActivity.this.onBackPressed();
            }
        });

        arrow_down = findViewById(R.id.img_arrow_down);

        // The type 1 row is added only outside update mode, so the list holds types 1 to 5 during
        // onboarding and 2 to 5 when editing data.
        if (!OnboardingNav.Instance.inUpdate()) {
            registerPrivacyModel = new RegisterPrivacyModel();
            registerPrivacyModel.setTypeScreen(1);
            registerPrivacyList.add(registerPrivacyModel);
        }

        // A new model is made for each row so the rows never share an object; afterwards the
        // registerPrivacyModel field refers to the type 5 row.
        registerPrivacyModel = new RegisterPrivacyModel();
        registerPrivacyModel.setTypeScreen(2);
        registerPrivacyList.add(registerPrivacyModel);

        registerPrivacyModel = new RegisterPrivacyModel();
        registerPrivacyModel.setTypeScreen(3);
        registerPrivacyList.add(registerPrivacyModel);

        registerPrivacyModel = new RegisterPrivacyModel();
        registerPrivacyModel.setTypeScreen(4);
        registerPrivacyList.add(registerPrivacyModel);

        registerPrivacyModel = new RegisterPrivacyModel();
        registerPrivacyModel.setTypeScreen(5);
        registerPrivacyList.add(registerPrivacyModel);


        final ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.background3);
        // Runs on every layout pass of the root layout and uses the visible window frame to infer
        // whether the keyboard is showing.
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                constraintLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = constraintLayout.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d(TAG, "keypadHeight = " + keypadHeight);

                // Worked example: root height 2000 and visible bottom 1200 give keypadHeight 800,
                // above the 300 threshold, so the keyboard counts as open; a visible bottom of
                // 1900 gives 100, which counts as closed even with a navigation bar present.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                        onKeyboardVisibilityChanged(true);
                    }
                } else {
                    // keyboard is closed
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false;
                        onKeyboardVisibilityChanged(false);
                    }
                }
            }
        });

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        adapter = new Ins06_Adapter(registerPrivacyList, this, getResources(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cache is far larger than the at most five rows, so views scrolled off screen are
        // kept in the cache instead of being recycled and rebound.
        recyclerView.setItemViewCacheSize(5000);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The down arrow stays visible only while the first row is at least partly on
                // screen, and is hidden once the list scrolls past it.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0)
                    arrow_down.setVisibility(View.VISIBLE);
                else
                    arrow_down.setVisibility(View.INVISIBLE);
            }
        });

    }


    /**
     * Wires the Facebook controls found inside the given view, which must contain login_button and
     * fb. In update mode it returns at once and leaves callbackManager unset.
     */
    public void loadFacebookConfig(View view) {
        if (OnboardingNav.Instance.inUpdate())
            return;

        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // Ends any previous session so the next login starts fresh.
        LoginManager.getInstance().logOut();

        fbButton = view.findViewById(R.id.login_button);
        fb = view.findViewById(R.id.fb);

        // The visible image only plays a grow animation and forwards the tap to the LoginButton,
        // so both routes reach the same listener.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationButtonFb(view, 1.10f, 1.10f);
                fbButton.performClick();
            }
        });

        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty header keys are passed to FxHttpPOST for this check.
                checkExistingAccount(view, "", "");
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {


        width = button_back.getWidth();
        height = button_back.getHeight();

    }

    @Override
    protected void onSwipeRight() {
        // Swiping right acts like the back button, only when APP.FLAG_SWIPE is set.
        if (APP.FLAG_SWIPE)
            onBackPressed();

    }

    @Override
    protected void onSwipeLeft() {
        if (APP.FLAG_SWIPE)
            return;

    }

    @Override
    public void onBackPressed() {

        // If the helper allows leaving, navigation returns to the food preferences step. Otherwise
        // a cancel-update dialog is shown instead of leaving.
        if (utils.isGoingBackOK(FROM)) {
            OnboardingNav.Instance.back(this, B05_FoodPreferencesActivity.class);
        } else {
            utils.dialog_cancelUpdate(FROM);
        }

    }

    /**
     * Runs only after the server reports the Facebook id as unknown. It asks for the email read
     * permission, creates a fresh CallbackManager and registers the login callback on the
     * LoginButton.
     */
    private void getDataFromFb() {

        FacebookSdk.sdkInitialize(getApplicationContext());

        fbButton.setReadPermissions(Arrays.asList("email"));

        callbackManager = CallbackManager.Factory.create();

        fbButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                String accessToken = loginResult.getAccessToken().getToken();
                // The access token is stored under FB_TOKEN before the Graph request, so it is
                // kept even if that request returns no data.
                FxUtils.saveString(appCtx, "FB_TOKEN", accessToken);

                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {

                        Log.v("LoginActivity", response.toString());

                        if (jsonObject == null)
                            return;


                        // optString gives an empty string for a missing field, and empty values
                        // are skipped below, so a missing field leaves any stored value unchanged.
                        final String uniqueUserID = jsonObject.optString("email");
                        final String firstName = jsonObject.optString("first_name");
                        final String lastName = jsonObject.optString("last_name");

                        if (uniqueUserID != null && !uniqueUserID.equalsIgnoreCase(""))
                            utils.save("EMAIL", uniqueUserID, appCtx);

                        if (firstName != null && !firstName.equalsIgnoreCase(""))
                            utils.save("NOME", firstName, appCtx);


                        if (lastName != null && !lastName.equalsIgnoreCase(""))
                            utils.save("COGNOME", lastName, appCtx);

                        snackbar.show();

                        // Rebinds every row after the new values are saved.
                        adapter.notifyDataSetChanged();

                        // The session is closed once the data has been read; only the saved token
                        // and fields remain.
                        LoginManager.getInstance().logOut();

                    }
                });

                Bundle parameters = new Bundle();
                // Limits the reply to these four fields; id is requested but not stored by this
                // callback.
                parameters.putString("fields", "id,first_name,last_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        // Login results must be passed to the CallbackManager, or the registered FacebookCallback
        // never runs.
        callbackManager.onActivityResult(requestCode, resultcode, intent);
    }

    /**
     * Sends isFacebookIdExists with the stored FACEBOOK_ID (empty string if none) and hands the
     * reply to synchronize_PostExecute. The two key arguments are passed to FxHttpPOST unchanged.
     */
    public void checkExistingAccount(View view, String bodyFBKey, String bodyCurrentOSKey) {


        APP.logInf(TAG, "Ins06_Register_Privacy_Activity.checkExistingAccount() --> ENTER!");

        if (bTaskInProgress) {
            return;
        }

        bTaskInProgress = true;

        JSONObject bodyIsFacebookIdExists = new JSONObject();

        // Shrinks the pressed view to 90 percent as feedback. The offline and exception branches
        // restore it to full size, since no reply will follow.
        animationButtonFb(view, 0.9f, 0.9f);

        try {
            bodyIsFacebookIdExists.put("facebookId", FxUtils.getString(appCtx, "FACEBOOK_ID", ""));

            if (FxUtils.isConnected(getApplicationContext())) {


                new FxHttpPOST("isFacebookIdExists", "", bodyIsFacebookIdExists, bodyFBKey, bodyCurrentOSKey, new synchronize_PostExecute(), this, 40).execute();

            } else {

                // With no connection, no request is sent: the user gets a generic error and the
                // busy flag is cleared so they can retry.
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);

                bTaskInProgress = false;
                animationButtonFb(view, 1f, 1f);

            }

        } catch (Exception e) {

            APP.logErr(TAG, "checkExistingAccount: [***ERROR***] ---: " + e.getMessage());
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);

            bTaskInProgress = false;
            animationButtonFb(view, 1f, 1f);

        }

        APP.logInf(TAG, "IIns15_16_Fb_Or_ManualRegister_Activity.checkExistingAccount() --> EXIT!");
    }

    /**
     * With a single value, ofFloat animates from the current scale to that target over 1000 ms.
     */
    private void animationButtonFb(View view, float x, float y) {


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", x);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", y);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);

        // play().with() starts both animators together, so the view scales uniformly on both axes.
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(scaleX).with(scaleY);

        animSetXY.start();

    }


    /**
     * Moves the layout when the keyboard opens. The image is hidden, the back button is fixed at
     * its measured size, guideLine55 moves to 20 percent and guidelin38 to 60 percent. On close
     * only the image and guideLine55 are reset, and guidelin38 keeps its 60 percent.
     */
    void onKeyboardVisibilityChanged(boolean opened) {

        if (opened) {

            imageView.setVisibility(View.GONE);

            button_back.getLayoutParams().height = height;
            button_back.getLayoutParams().width = width;
            button_back.requestLayout();

            params55.guidePercent = 0.2f;
            guideLine55.setLayoutParams(params55);

            param38.guidePercent = 0.6f;
            guidelin38.setLayoutParams(param38);

        } else {
            imageView.setVisibility(View.VISIBLE);
            params55.guidePercent = 0.0f;
            guideLine55.setLayoutParams(params55);


        }
    }

    /**
     * Shows an OK dialog with this activity as the host.
     */
    public void displayAlert(String t, String m) {

        utils.dialog_OK(t, m, B06_RegisterProfileActivity.this);

    }


    /**
     * Inner (non-static) class, so it can read and clear the activity's bTaskInProgress and show
     * dialogs through the activity.
     */
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {

        /**
         * getClass() here is the inner class, so the name ends in $synchronize_PostExecute.
         */
        String sClassName = getClass().getName();

        @Override
        public void onTaskCompleted(Context ctx, String sTAG, JSONObject result) {

            APP.logInf(TAG, sClassName + " --> ENTER!");

            try {

                // The data object is read before errorCode is checked, so a reply without it goes
                // to the catch block and the generic message, even if it carries an error code.
                JSONObject data = result.getJSONObject("data");
                final String SUCCESS = "0";
                // A missing errorCode defaults to 991, which is not 0 and matches none of the
                // codes below, so the generic unknown-error message is shown.
                String errorId = result.optString("errorCode", "991");

                bTaskInProgress = false;
                boolean bPESSIMISTIC_UPDATE = false;

                if (errorId.equals(SUCCESS)) {


                    // A value of 1 means the id is already registered: the user is warned and the
                    // session is closed a second later. Any other value starts the data import
                    // through getDataFromFb.
                    if (data.get("value").toString().equalsIgnoreCase("1")) {

                        displayAlert(getResources().getString(R.string.FACEBOOK_ACCOUNT_EXISTS), "");
                        new Handler().postDelayed(new Runnable() {
                            @Override

                            public void run() {

                                LoginManager.getInstance().logOut();

                            }
                        }, 1000);

                    } else {

                        getDataFromFb();

                    }


                    APP.logInf(TAG, sClassName + "Create: SUCCESS!");


                }

                else {

                    String errorMessage = result.optString("message", getResources().getString(R.string.ERROR_990));
                    String title = "";
                    String msg = "";

                    // Exact codes are checked before the prefix tests in default. For example,
                    // 1027 gives the email/password message even though it starts with 102, while
                    // 1024 reaches the 102 prefix and gives the registration-failed message.
                    // Likewise 1033 is caught here before the 103 prefix test.
                    switch (errorId) {
                        case "1027":
                        case "1037":
                        case "1000":
                        case "7617":


                            APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                            title = getResources().getString(R.string.ERRORE);
                            msg = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);

                            // Only this group of codes also closes the session.
                            LoginManager.getInstance().logOut();

                            bPESSIMISTIC_UPDATE = false;

                            break;
                        case "1023":
                        case "1033":

                            APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                            title = getResources().getString(R.string.ATTENZIONE);
                            msg = getResources().getString(R.string.REGISTRAZIONE_FALLITA_ACCOUNT_ESISTENTE);

                            bPESSIMISTIC_UPDATE = false;

                            break;
                        default:

                            if (errorId.startsWith("102") || errorId.equals("1066")) {

                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.REGISTRAZIONE_FALLITA);

                                bPESSIMISTIC_UPDATE = false;


                            } else if (errorId.startsWith("103")) {


                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);

                                bPESSIMISTIC_UPDATE = false;


                            } else if (errorId.startsWith("502")) {


                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.REGISTRAZIONE_FALLITA);

                                // The 502 prefix is the only case that sets this flag, so only
                                // those errors are also reported through utils.sendEmailError
                                // after the dialog.
                                bPESSIMISTIC_UPDATE = true;

                            } else if (errorId.startsWith("503")) {


                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);

                                bPESSIMISTIC_UPDATE = false;

                            } else if (errorId.equalsIgnoreCase("8001")) {


                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);

                                bPESSIMISTIC_UPDATE = false;


                            } else if (errorId.equalsIgnoreCase("998")) {


                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);

                                bPESSIMISTIC_UPDATE = false;

                            } else {

                                APP.logErr(TAG, sClassName + "ERROR: [" + errorId + "] - " + errorMessage);

                                title = getResources().getString(R.string.ERRORE);
                                msg = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);

                                bPESSIMISTIC_UPDATE = false;

                            }

                            break;
                    }

                    // The dialog always shows the local title and message chosen above; the
                    // server's message is used only in the log line and the error report.
                    displayAlert(title, msg);

                    if (bPESSIMISTIC_UPDATE) {

                        utils.sendEmailError("Sync", errorMessage + " - [" + errorId + "]");

                    }

                }

            } catch (Exception e) {

                APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);

                bTaskInProgress = false;

                String title = getResources().getString(R.string.ATTENZIONE);
                String msg = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);

                displayAlert(title, msg);
            }

            // Cleared again after both the normal path and the catch block, so the Facebook button
            // is never left locked after a reply.
            bTaskInProgress = false;

            APP.logInf(TAG, sClassName + " --> EXIT!");
        }
    }


}
