/*
 * Runs the login screen, which offers email and password login, Facebook login and a
 * forgot-password link. Both login paths end in http_synchronize, which posts a "getProfile"
 * request through FxHttpPOST and passes the JSON reply to synchronize_PostExecute. On success that
 * handler stores the profile through Utils and opens DrawerMain_Activity_IAB_Impl; on failure it
 * turns the server error code into an alert. The forgot-password link posts "emailPWD" and gets
 * its reply in sendEmail_PostExecute. The bTaskInProgress flag is shared by both requests, so a
 * second request is dropped while one is still running.
 */
package cx.grapho.melarossa;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own image buttons in onClick and wires the Facebook and forgot-password controls
 * with anonymous listeners in onCreate. The Facebook callback only fires because onActivityResult
 * passes results on to callbackManager.
 */
public class A02_LoginActivity extends AppCompatActivity implements View.OnClickListener {


    //*******************
    //***** INITS *******
    //*******************
    static final String TAG = "DEBUG";
    /**
     * Application context cached in onCreate. It is used for the stored-value reads and writes
     * that run inside the async reply handlers.
     */
    Context appCtx;

    ImageView showPassButton;

    EditText eTextEmail;
    EditText eTextPass;

    /**
     * Helper created in onCreate with this activity. Every alert, stored-value save and post-login
     * step goes through it, so it must not be used before onCreate has run.
     */
    Utils utils = null;
    /**
     * Lock shared by http_synchronize and http_sendEmail. It is set when a request starts. It is
     * cleared in the reply handlers, or straight away when the request cannot be sent. While it is
     * true, both methods return without doing anything.
     */
    boolean bTaskInProgress = false;

    //FACEBOOK BUTTON & MANAGER
    ImageView fb;
    /**
     * Facebook SDK button that does the actual login. The visible fb image only forwards its
     * clicks to this button.
     */
    LoginButton fbButton;
    /**
     * Created in onCreate before the callback is registered. onActivityResult relies on it to
     * deliver the login result to the FacebookCallback.
     */
    private CallbackManager callbackManager;


    //****************************
    //***** On Main Activity *****
    //****************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar and navigation styling is applied before the content view is set.
        super.onCreate(savedInstanceState);

        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        //FACEBOOK SDK initialize
        FacebookSdk.sdkInitialize(getApplicationContext());

        // The Facebook SDK is initialised on the line above this one, so the LoginButton inflated
        // from this layout finds the SDK ready.
        setContentView(R.layout.a02_login_form);

        appCtx = this.getApplicationContext();

        utils = new Utils(this);
        // Drops any earlier Facebook session, so each visit to this screen starts a fresh Facebook
        // login instead of reusing a cached token.
        LoginManager.getInstance().logOut();

        utils.setTestButton();

        //click listener for back/next buttons
        showPassButton = findViewById(R.id.showPassButton);
        // Back, next and show-password all go to this activity's onClick, which tells them apart
        // by id or by reference.
        showPassButton.setOnClickListener(this);

        ImageView bBack = findViewById(R.id.v21_button_back);
        bBack.setOnClickListener(this);

        LottieAnimationView bNext = findViewById(R.id.v21_button_next);
        bNext.setOnClickListener(this);

        fb = (ImageView) findViewById(R.id.fb);
        fbButton = (LoginButton) findViewById(R.id.login_button);

        // The custom fb image stands in for the SDK LoginButton. Calling performClick on fbButton
        // starts the SDK's own login flow.
        fb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                fbButton.performClick();
            }
        });

        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });


        // Callback registration FB
        fbButton.setReadPermissions(Arrays.asList("email"));
        // The read permission for "email" is set before the callback is registered. The SDK then
        // reports the result to this callback after onActivityResult passes it on.
        callbackManager = CallbackManager.Factory.create();
        fbButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The raw access-token string is the only credential sent to the server. The "1"
                // argument selects the Facebook branch of http_synchronize, so no email or
                // password is sent.
                String tokenFb = loginResult.getAccessToken().getToken();
                http_synchronize("", "", "1", tokenFb);

                //INFO USER EMAIL
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            // Runs after the Graph "me" request returns. The call to
                            // http_synchronize here is dropped if the earlier call in onSuccess is
                            // still in flight, because bTaskInProgress is still set.
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response
                            ) {

                                //END FACEBOOK COMMON OPERATIONS
                                http_synchronize("", "", "1", tokenFb);
                                // The server already has the token, so the Facebook session is
                                // closed once the profile request completes.
                                LoginManager.getInstance().logOut();

                            }
                        });
                Bundle parameters = new Bundle();
                // Asks Graph only for the id, name and email fields of the logged-in user.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();

                //END FACEBOOK COMMON OPERATIONS
                http_synchronize("", "", "1", tokenFb);
            }

            @Override
            public void onCancel() {
                // A cancelled or failed Facebook login clears the SDK session, so the next tap on
                // the button starts a clean attempt.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException error) {
                LoginManager.getInstance().logOut();
            }
        });

        eTextEmail = (EditText) findViewById(R.id.ins00_editTextEmail);
        eTextPass = (EditText) findViewById(R.id.ins00_editTextPass);
        // Makes the keyboard show a Done action on the password field.
        eTextPass.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Pre-fills the email field. A previously stored EMAIL value wins. Otherwise the first
        // device account whose name matches the Android email pattern and passes
        // Utils.isValidString is used. Any exception leaves the field empty.
        try {
            String userMail = FxUtils.getString(this.getApplicationContext(), "EMAIL", "");
            if(userMail.isEmpty()){
                //look into Account Manager if exists a valid email
                Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                Account[] accounts = AccountManager.get(this.getApplicationContext()).getAccounts();
                for (Account account : accounts) {
                    if (emailPattern.matcher(account.name).matches() && (Utils.isValidString(account.name))) {
                        eTextEmail.setText(account.name);
                        break;
                    }
                }
            }else{
                eTextEmail.setText(userMail);
            }
        } catch (Exception ex) {
            ; //do nothing...
        }

        //AUTO FILL PASSWORD - DEBUG MODE
        if ((APP.TEST_Mode) && !(FxUtils.getExtraAsString(getIntent(), "ACTION").equalsIgnoreCase(""))) {
            String action = FxUtils.getExtraAsString(getIntent(), "ACTION");
            if(action.equalsIgnoreCase("RELOG")){
                String userPass = FxUtils.getString(appCtx, "PASSWORD", "");
                eTextPass.setText(userPass);
            }
        }

        TextView tViewSendEmail = (TextView) findViewById(R.id.ins00_link_sendemail);
        tViewSendEmail.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Resources resources = getResources();
                    String errorString;
                    String sTitle = resources.getString(R.string.MELAROSSA);
                    String sMessage = resources.getString(R.string.PASSWORD_BY_EMAIL_SENDING);

                    String userAlias = FxUtils.Assert(eTextEmail.getText().toString().trim().toLowerCase(), "");
                    //here we check if user inserted the mail or not
                    if (!(utils.isValidEmail(userAlias))) {
                        // CAMPO_MAIL is stripped of "*" before it fills the NON_VALIDA template,
                        // so the field label appears without its required-field mark.
                        errorString = String.format(resources.getString(R.string.NON_VALIDA), resources.getString(R.string.CAMPO_MAIL).replace("*", ""));
                        displayAlert(sTitle, errorString);
                    }else{
                        //**************************
                        //*** SEND EMAIL SERVICE ***
                        //**************************
                        http_sendEmail(userAlias, sTitle, sMessage);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });
    }

    //***************************************
    //***** ON EVERY ENTER INTO ACTIVITY*****
    //***************************************
    @Override
    public void onStart() {
        super.onStart();
        //***** START ACTIVITY TRACKING *****
        EasyTracker.getInstance(this).activityStart(this);
    }

    //*********************************
    //***** ON CLICK IMAGE BUTTONS*****
    //*********************************
    @Override
    public void onClick(View v) {
                // The back and next buttons are matched by resource id. The show-password icon is
                // matched by reference to the field loaded in onCreate.
                if (v.getId() == R.id.v21_button_back)
                    this.onBackPressed();

                if (v.getId() == R.id.v21_button_next)
                    onNext();

                if (v == showPassButton) {
                    // Toggles the password field. While it is masked by
                    // PasswordTransformationMethod, it switches to plain text and shows the
                    // eye_closed icon. Otherwise it masks the text again and shows eye_open.
                    if (eTextPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        eTextPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        showPassButton.setImageResource(R.drawable.eye_closed);
                    } else {
                        eTextPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        showPassButton.setImageResource(R.drawable.eye_open);
                    }
                }
    }
    /**
     * *****************************************
     * *******     E V E N T S     ******
     * *****************************************
     **/

    //BACK BUTTON EVENT
    @Override
    public void onBackPressed() {
        // Back never pops the task stack, because super is not called. It always opens
        // A01_WelcomeActivity with FROM=INS00_LOGIN, plays a left-to-right slide and finishes this
        // activity.
        Intent intentOK = new Intent(this, A01_WelcomeActivity.class);
        intentOK.putExtra("FROM", "INS00_LOGIN");
        startActivity(intentOK);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pairs with activityStart in onStart. Any exception from the tracker is only printed.
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ****************************************
     * *******     F U N C T I O N S    ******
     * ****************************************
     **/

    public void onNext() {

        try {
            Resources resources = getResources();
            String errorString = "";
            boolean inputIsOK = true;

            //get data from text fields
            String userEmail = FxUtils.Assert(eTextEmail.getText().toString().trim().toLowerCase(), "");
            // The email is stored under both EMAIL and Alias before the password is checked. The
            // "0" branch of http_synchronize reads these same keys rather than the text fields, so
            // the saves must come before that call.
            utils.save("EMAIL", userEmail, getApplicationContext());
            utils.save("Alias", userEmail, getApplicationContext());

            // The password is trimmed but its case is kept, unlike the email.
            String userPassword = FxUtils.Assert(eTextPass.getText().toString().trim(), "");

            // Only an empty password, after trimming, is rejected. Any non-empty value is stored
            // under PASSWORD for http_synchronize to read.
            if (userPassword.length() <= 0) {
                errorString = String.format(resources.getString(R.string.CAMPO_TROPPO_CORTO), resources.getString(R.string.PLACEHOLDER_PASSWORD).replace("*", ""), 2);
                inputIsOK = false;
            } else {
                utils.save("PASSWORD", userPassword, getApplicationContext());
            }

            if (inputIsOK) {
                //**************************************
                //*** B E G I N      S Y N C H R O ***
                //**************************************
                http_synchronize(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.SYNCHRONIZING), "0", "");

            } else {
                String sTitle = resources.getString(R.string.ATTENZIONE);
                displayAlert(sTitle, errorString);
            }
        } catch (Exception e) {
            // Any exception here is swallowed, so no alert is shown and no request is sent.
            ;
        }
    }

    //SYNCHRONIZE FUNZIONE...
    public void http_synchronize(String sTitle, String sMessage, String login, String facebookToken) {

        APP.logInf(TAG, "Ins00_LoginActivity.checkExistingAccount() --> ENTER!");

        //disable async task
        if (bTaskInProgress)
            return;
        // The lock is taken before the body is built. Every path that does not start an FxHttpPOST
        // resets it, except the branch for a missing Facebook token.
        bTaskInProgress = true;

        JSONObject jsonBody = new JSONObject();
        try {
            // The login argument picks the body. "0" sends the stored email, the alias (which
            // falls back to the email) and the password. "1" sends only facebookToken. Any other
            // value builds nothing and sends no request.
            if (login.equalsIgnoreCase("0")) {
                String email = FxUtils.getString(this.getApplicationContext(), "EMAIL", "");
                jsonBody.put("userEmail", email);
                jsonBody.put("userAlias", FxUtils.getString(this.getApplicationContext(), "Alias", email));
                String password = FxUtils.getString(this.getApplicationContext(), "PASSWORD", "");
                jsonBody.put("userPWD", password);

                if (FxUtils.isConnected(this.getApplicationContext())) {
                    // Both branches call the same "getProfile" endpoint with the same reply
                    // handler and the same trailing 40. Only the JSON body is different.
                    FxHttpPOST http_ws = new FxHttpPOST("getProfile", "", jsonBody, sTitle, sMessage, new synchronize_PostExecute(), this, 40);
                    http_ws.execute();
                } else {
                    utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), A02_LoginActivity.this);
                    bTaskInProgress = false;
                }
            } else if (login.equalsIgnoreCase("1")) {
                // An empty token means no Facebook credential is available. The session is cleared
                // and the user is told to register with Facebook first, and no request is made.
                if (!facebookToken.equalsIgnoreCase("")) {
                    jsonBody.put("facebookToken", facebookToken);

                    if (FxUtils.isConnected(this.getApplicationContext())) {
                        FxHttpPOST http_ws = new FxHttpPOST("getProfile", "", jsonBody, sTitle, sMessage, new synchronize_PostExecute(), this, 40);
                        http_ws.execute();
                    } else {
                        utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), A02_LoginActivity.this);
                        bTaskInProgress = false;
                    }
                } else {
                    LoginManager.getInstance().logOut();
                    utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.FACEBOOK_FIRST_REGISTER), A02_LoginActivity.this);
                }

            }
        } catch (Exception e) {

            // A failure while building the body, such as a JSONException from put, shows the
            // generic error and releases the lock, so the user can try again.
            APP.logErr(TAG, "checkExistingAccount: [***ERROR***] ---: " + e.getMessage());

            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), A02_LoginActivity.this);
            bTaskInProgress = false;
        }

        APP.logInf(TAG, "Ins00_LoginActivity.checkExistingAccount() --> EXIT!");
    }


    /**
     * Reply handler for "getProfile". It is an inner class, so it reads and clears the activity's
     * bTaskInProgress and utils directly.
     */
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {
        String sClassName = this.getClass().getName();

        @Override
        public void onTaskCompleted(Context ctx, String ws_id, JSONObject obj) {

            APP.logInf(TAG, sClassName + " --> ENTER!");

            //save FACEBOOK ID
            JSONObject dataJSON = null;
            try {
                // dataJSON keeps the "data" object for fxSynchronize on success. If "data" or
                // data.userArray.facebookId is missing, the JSONException stores an empty
                // FACEBOOK_ID, and dataJSON stays null if "data" itself was missing.
                dataJSON = obj.getJSONObject("data");
                String facebookId = obj.getJSONObject("data").getJSONObject("userArray").getString("facebookId");
                FxUtils.saveString(appCtx, "FACEBOOK_ID", facebookId);
            } catch (JSONException e) {
                e.printStackTrace();
                FxUtils.saveString(appCtx, "FACEBOOK_ID", "");
            }

            try {
                // A reply with no errorCode is treated as code "991", so it falls through to the
                // generic error branch.
                String errorCode = obj.optString("errorCode", "991");

                //release task lock
                bTaskInProgress = false;

                if (errorCode.equals("0")) {

                    //***********************
                    //*** S U C C E S S!!! ***
                    //***********************
                    APP.logInf(TAG, sClassName + "Create: SUCCESS!");

                    // On success the profile data is stored first, then dumped, then the device
                    // push token is uploaded, and last the main drawer opens and this activity
                    // finishes.
                    utils.fxSynchronize(dataJSON, A02_LoginActivity.this.getApplicationContext());

                    utils.fx_DumpV2(A02_LoginActivity.this.getApplicationContext());

                    //***** UPLOAD FMC TOKEN DEVICE *****
                    utils.uploadFmcToken();

                    //***** CALL DRAWER MAIN *****
                    callDrawerActivity();

                } else {

                    //***************************
                    //*** E R R O R !!! ***
                    //***************************
                    String errorMessage = obj.optString("message", getResources().getString(R.string.ERROR_990));
                    String sTitle = "";
                    String sMessage = "";
                    boolean bSendMail = false;

                    // The branch order matters because the later branches test prefixes. For
                    // example, "1027" hits this exact match and shows PASSWORD_BY_EMAIL_UNKNOWN,
                    // while "1025" reaches the startsWith("102") branch and shows
                    // REGISTRAZIONE_FALLITA.
                    if (errorCode.equals("1027") || errorCode.equals("1037") || errorCode.equals("1000") || errorCode.equals("7617")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);
                        LoginManager.getInstance().logOut();

                    } else if (errorCode.equals("1023") || errorCode.equals("1033")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ATTENZIONE);
                        // This branch catches "1023" and "1033" before the "102" and "103" prefix
                        // branches can claim them. Unlike most branches, it does not log out of
                        // Facebook.
                        sMessage = getResources().getString(R.string.REGISTRAZIONE_FALLITA_ACCOUNT_ESISTENTE);

                        //********************************
                    } else if (errorCode.startsWith("102") || errorCode.equals("1066")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.REGISTRAZIONE_FALLITA);

                        //********************************
                    } else if (errorCode.startsWith("103")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        // Any other code starting with "103", such as "1038", is reported as an
                        // update failure, and the Facebook session is kept.
                        sMessage = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);

                        //********************************
                    } else if (errorCode.startsWith("502")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.REGISTRAZIONE_FALLITA);
                        // Only codes starting with "502" set bSendMail, so only they also send an
                        // error email with the server message and code after the alert.
                        bSendMail = true;

                        //********************************
                    } else if (errorCode.startsWith("503")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
                        // From here down, the branches for "503", "8001", "998" and any unmatched
                        // code all log out of Facebook, so the next attempt starts without a
                        // session.
                        LoginManager.getInstance().logOut();

                        //****************************
                    } else if (errorCode.equalsIgnoreCase("8001")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);
                        LoginManager.getInstance().logOut();

                    } else if (errorCode.equalsIgnoreCase("998")) {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);
                        LoginManager.getInstance().logOut();

                        //******************************
                    } else {

                        APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + errorMessage);
                        sTitle = getResources().getString(R.string.ERRORE);
                        sMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
                        LoginManager.getInstance().logOut();
                    }

                    //display error to user
                    displayAlert(sTitle, sMessage);

                    if (bSendMail){
                        // The report is tagged "Sync" and combines the server message with the
                        // code, for example "timeout - [5021]".
                        utils.sendEmailError("Sync", errorMessage + " - [" + errorCode + "]");
                    }
                }

            } catch (Exception e) {

                //***************************************
                //*** E X C E P T I O N !!!   G E N E R I C    ***
                //***************************************
                APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);

                //release task lock
                bTaskInProgress = false;

                // If anything throws while the reply is processed, the stored FACEBOOK_ID is
                // cleared, the lock is released and the generic error is shown.
                FxUtils.saveString(appCtx, "FACEBOOK_ID", "");

                displayAlert(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
            }

            //release task lock
            bTaskInProgress = false;

            // Every path through this handler has released bTaskInProgress by this point, so a new
            // sync or email request can start.
            APP.logInf(TAG, sClassName + " --> EXIT!");
        }
    }



    //**********************************************************
    //***** S E N D    M A I L   ( FORGOT PASSWORD !!!) ********
    //**********************************************************
    public void http_sendEmail(String userEmail, String sTitle, String sMessage) {
        // Shares the bTaskInProgress lock with http_synchronize, so a forgot-password tap is
        // ignored while a sync is in flight, and the reverse.
        APP.logInf(TAG, "Ins00_LoginActivity.getActivitiesList() --> ENTER!");

        //disable async task
        if (bTaskInProgress)
            return;
        else
            bTaskInProgress = true;

        JSONObject jsonBody = new JSONObject();
        try {
            //put needed arguments
            jsonBody.put("userAlias", userEmail);

            if (FxUtils.isConnected(getApplicationContext())) {

                // *** EXECUTE HTTP POST ***
                FxHttpPOST http_ws = new FxHttpPOST("emailPWD", "", jsonBody, sTitle, sMessage, new sendEmail_PostExecute(), this);
                http_ws.execute();

            } else {
                // Without a connection the generic error is shown and the lock is released at
                // once, because no reply handler will run.
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), A02_LoginActivity.this);
                bTaskInProgress = false;
            }
        } catch (Exception e) {

            APP.logErr(TAG, "sendMail: [***ERROR***] ---: " + e.getMessage());

            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), A02_LoginActivity.this);
            bTaskInProgress = false;
        }

        APP.logInf(TAG, "Ins00_LoginActivity.getActivitiesList() --> EXIT!");
    }

    /**
     * Reply handler for the password e-mail request. It clears the same lock as the sync handler.
     */
    public class sendEmail_PostExecute implements FxHttpPOST.OnTaskCompleted {
        String sClassName = this.getClass().getName();

        @Override
        public void onTaskCompleted(Context ctx, String ws_id, JSONObject obj) {

            APP.logInf(TAG, sClassName + " --> ENTER!");

            try {
                String errorCode = obj.optString("errorCode", "991");

                //release task lock
                bTaskInProgress = false;

                // Only code "0", or a missing code defaulted to "991", is decided here. Every
                // non-zero code is passed with the whole reply to utils.http_displayERROR, which
                // chooses the message.
                if (errorCode.equals("0")) {

                    //***********************
                    //*** S U C C E S S!!! ***
                    //***********************
                    APP.logInf(TAG, sClassName + "Create: SUCCESS!");

                    Resources resources = getResources();
                    String sTitle = resources.getString(R.string.MELAROSSA);
                    String sMessage = resources.getString(R.string.PASSWORD_BY_EMAIL_SUCCESS);
                    displayAlert(sTitle, sMessage);

                } else {

                    //***************************
                    //*** E R R O R !!! ***
                    //***************************
                    utils.http_displayERROR(obj, sClassName);
                }

            } catch (Exception e) {

                //***************************************
                //*** E X C E P T I O N !!!   G E N E R I C    ***
                //***************************************
                APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);

                //release task lock
                bTaskInProgress = false;

                displayAlert(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
            }

            //release task lock
            bTaskInProgress = false;

            APP.logInf(TAG, sClassName + " --> EXIT!");
        }
    }

    /**
     * ******************************************
     * *******     U T I L I T Y'S      ******
     * ******************************************
     **/

    public void displayAlert(String sTitle, String sMessage) {

        // Single place that shows an OK dialog owned by this activity. Used by validation, the
        // reply handlers and the error paths.
        utils.dialog_OK(sTitle, sMessage, A02_LoginActivity.this);
    }


    //**********************************************************
    //************   C A L L      D R A W E R    M A I N   ***********
    //**********************************************************
    public void callDrawerActivity() {

        try {

            APP.logInf(TAG, "Ins00_LoginActivity.callDownloadActivity(): --> Calling DrawerMain_Activity");

            // Opens the main drawer with FROM=INS00_LOGIN, as the back path does. Transition
            // animations are off, and this activity finishes so back does not return to the login
            // form.
            Intent intentOK = new Intent(A02_LoginActivity.this, DrawerMain_Activity_IAB_Impl.class);

            intentOK.putExtra("FROM", "INS00_LOGIN");
            startActivity(intentOK);

            overridePendingTransition(0, 0);
            finish();

        } catch (Exception e) {

            //***************************************
            //*** E X C E P T I O N !!!   G E N E R I C    ***
            //***************************************
            APP.logErr(TAG, "Ins00_LoginActivity.callDownloadActivity(): [***ERROR***] EXCEPTION: " + e);
        }
    }
    //end callDrawerActivity()

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the Facebook CallbackManager, which delivers the login
        // outcome to the callback registered in onCreate. Without this line, onSuccess, onCancel
        // and onError would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



};
