/*
 * Connects the drawer activity to Google Play Billing through a wrapper client, and adds rating
 * and upgrade popups that open the app's store page. initializeIAB opens the billing connection
 * and, on success, queries purchase history. buySubscription launches the purchase flow for the
 * monthly SKU. When a subscription is found or bought, its token and SKU are saved and
 * http_UploadSubscriptionToken posts them with the user id to the server. The reply handler then
 * stores the "ABBONATO" flag. The billingClientImpl field is shared by every billing method:
 * initializeIAB creates it and destroyIAB ends and clears it.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import cx.grapho.melarossa.inappbilling.google.BillingClientImpl;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DrawerMain_Activity_IAB_Impl extends DrawerMain_Activity{
    static final String TAG = "GOOGLE IAB IMPL";

    /**
     * The SKU that is bought, priced and checked first in purchase history; SKU_MENSILE_OLD is
     * only looked for in history when this one is absent.
     */
    static final String SKU_MENSILE = "dietamelarossa_2";
    static final String SKU_MENSILE_OLD = "dietamelarossa_1";
    /**
     * Null until initializeIAB runs and null again after destroyIAB; getProductInfo does nothing
     * while it is null.
     */
    BillingClientImpl billingClientImpl = null;

    @Override
    public void destroyIAB()
    {
        try
        {
            if (billingClientImpl != null) {
                // The connection is ended before the reference is dropped; if endConnection
                // throws, the catch below is reached and the field keeps its old value.
                billingClientImpl.getBillingClient().endConnection();
            }
            billingClientImpl = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkShouldUpgrade()
    {
        // Always false, so this implementation never asks the caller to upgrade.
        return false;
    }

    @Override
    public void initializeIAB(final OnIABInitializedListener listener)
    {
        try
        {
            // Each call builds a fresh wrapper and replaces any earlier one in the field.
            billingClientImpl = new BillingClientImpl(this);
            billingClientImpl.startSetup(new BillingClientImpl.OnBillingSetupFinishedListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Any code other than OK is an error; a user cancel is reported to the
                    // listener but shows no dialog. The numeric code is passed on as text, so code
                    // 3 reaches onError as "3".
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    {
                        if(billingResult.getResponseCode()!= BillingClient.BillingResponseCode.USER_CANCELED)
                            utils.dialog_OK("ERROR: Init", "code: " +  billingResult.getResponseCode());
                        APP.logErr(TAG, "DrawerMain_Activity.initializeIAB(): Problem setting up In-app Billing: " + billingResult.getResponseCode());
                        listener.onError(String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
                    }
                    else
                    {
                        APP.logVbo(TAG, "DrawerMain_Activity.initializeIAB(): Setting In-app Billing: SUCCESS");
                        // The history query is asynchronous, so initialized() can be signalled
                        // before the query's listener has run.
                        queryGoogleInventory();
                        listener.initialized();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void queryGoogleInventory()
    {
        APP.logVbo(TAG, "DrawerMain_Activity.queryGoogleInventory() --> ENTER!");
        try
        {
            // The map is keyed by SKU. The current SKU takes precedence over the old one, so at
            // most one token is saved and uploaded per query.
            BillingClientImpl.QueryPurchaseHistoryFinishedListener queryListener = new BillingClientImpl.QueryPurchaseHistoryFinishedListener() {
                @Override
                public void onQueryPurchaseHistoryFinished(BillingResult billingResult, Map<String, Purchase> purchases) {
                    // On failure only logs are written; the saved token and SKU from earlier runs
                    // are left unchanged.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    {
                        APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): isfailure");
                        APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): onQueryInventoryFinished isFailure: " + billingResult.getResponseCode() + billingResult.getDebugMessage());
                    }
                    else if (purchases.containsKey(SKU_MENSILE))
                    {
                        Purchase purchase = purchases.get(SKU_MENSILE);
                        APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): Subscription Purchased, Expires:  " + FxUtils.getDateFromMillis(purchase.getPurchaseTime()));
                        APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): signature: " + purchase.getSignature());
                        APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): token received");
                        String token = purchase.getPurchaseToken();
                        // http_UploadSubscriptionToken builds its request from the TOKEN and SKU
                        // keys, so both are saved before it is called.
                        utils.save("TOKEN", token);
                        utils.save("SKU", SKU_MENSILE);
                        APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): The user has the premium upgrade");
                        http_UploadSubscriptionToken();
                    }
                    else
                    {
                        // Fallback for subscribers who still hold the earlier SKU; the saved SKU
                        // tells the server which product the token belongs to.
                        if (purchases.containsKey(SKU_MENSILE_OLD))
                        {
                            Purchase purchase =  purchases.get(SKU_MENSILE_OLD);
                            APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): Subscription Purchased, Expires:  " + FxUtils.getDateFromMillis(purchase.getPurchaseTime()));
                            APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): signature: " + purchase.getSignature());
                            APP.logInf(TAG, "DrawerMain_Activity.queryGoogleInventory(): token received");
                            String token = purchase.getPurchaseToken();
                            utils.save("TOKEN", token);
                            utils.save("SKU", SKU_MENSILE_OLD);
                            APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): The user has the premium upgrade");
                            http_UploadSubscriptionToken();

                        }
                        APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): The user DOES NOT have the premium upgrade");
                    }
                }
            };
        // The request only starts here; the listener above runs later, so this try only catches
        // errors thrown while starting it.
        billingClientImpl.queryPurchaseHistoryAsync(queryListener);
        }
        catch (Exception e)
        {
            APP.logErr(TAG, "DrawerMain_Activity.queryGoogleInventory(): ERROR: " +  e.toString());
        }
    }

    @Override
    public void getProductInfo(final GetProductInfoListener onProductInfoListener) {
        // With no billing client the listener is never called, neither with a result nor with an
        // error.
        if (billingClientImpl!= null) {
            billingClientImpl.getSkuDetails(SKU_MENSILE, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        onProductInfoListener.onError(String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
                    } else if (skuDetailsList == null || skuDetailsList.size() <= 0 || !skuDetailsList.get(0).getSku().equals(SKU_MENSILE)) {
                        onProductInfoListener.onError(String.valueOf(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE), "Product not found");
                    } else {
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        // Price and description are passed on as the formatted strings from the
                        // product details.
                        onProductInfoListener.onProductInfoReceived(skuDetails.getPrice(), skuDetails.getDescription());
                    }
                }
            });
        }
    }


    @Override
    public void buySubscription() {
        APP.logInf(TAG, "DrawerMain_Activity.buySubscription() --> ENTER! ");

        try
        {
            // The result listener is installed before the flow is launched, so the purchase result
            // has a handler; each call replaces the previous listener.
            billingClientImpl.setOnPurchaseResultListener(new BillingClientImpl.OnPurchaseResultListener() {
                @Override
                public void onPurchaseResultReady(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    {
                        APP.logErr(TAG, "DrawerMain_Activity.buySubscription(): Error purchasing: " + billingResult.getDebugMessage());
                        if(billingResult.getResponseCode()!= BillingClient.BillingResponseCode.USER_CANCELED){
                            utils.dialog_OK("ERROR: Purchase", "code: " +  billingResult.getResponseCode());
                        }
                    }
                    else if (purchases != null && purchases.size() > 0 && purchases.get(0).getSku().equals(SKU_MENSILE))
                    {
                        APP.logInf(TAG, "DrawerMain_Activity.buySubscription(): Subscription Purchased, Expires: " + FxUtils.getDateFromMillis(purchases.get(0).getPurchaseTime()));
                        // Stores the same keys as the history path, so both paths upload the same
                        // way.
                        utils.save("SKU", SKU_MENSILE);
                        utils.save("TOKEN", purchases.get(0).getPurchaseToken());
                        http_UploadSubscriptionToken();
                    }
                }
            });

            // The purchase result arrives later through the listener set above, not as a return
            // value here.
            billingClientImpl.launchBillingFlow(SKU_MENSILE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        APP.logInf(TAG, "DrawerMain_Activity.buySubscription() --> END!");
    }

    public void http_UploadSubscriptionToken()
    {
        APP.logInf(TAG,"DrawerMain_Activity.http_UploadSubscriptionToken() --> ENTER!");
        ((AppGlobal)getApplicationContext()).abbonamentoCheckedDate = "20000101";
        // The payload has userUUID, subReceipt (the purchase token) and sku; each missing stored
        // value is sent as an empty string.
        JSONObject jsonData = new JSONObject();
        try
        {
            jsonData.put("userUUID", FxUtils.getString(this, "userUUID", ""));
            jsonData.put("subReceipt", FxUtils.getString(this, "TOKEN", ""));
            jsonData.put("sku", FxUtils.getString(this, "SKU", ""));

            // When offline nothing is sent and there is no retry here; the next history query
            // after a successful setup finds the purchase and uploads again.
            if(FxUtils.isConnected(this)){
                setSubToken_PostExecute task = new setSubToken_PostExecute();
                // Posts to the "setRegistrationAndroid" action; the reply is handled by
                // setSubToken_PostExecute on this activity.
                new FxHttpPOST("setRegistrationAndroid", "", jsonData, null, null, task, DrawerMain_Activity_IAB_Impl.this).execute();
            }

        }
        catch(Exception ex)
        {
            APP.logErr(TAG,"DrawerMain_Activity.http_UploadSubscriptionToken(): [***ERROR***] ---: " + ex.getMessage());
        }

        APP.logInf(TAG,"DrawerMain_Activity.http_UploadSubscriptionToken() --> EXIT!");
    }

    /**
     * Reads the server reply and stores "1" or "0" under ABBONATO.
     */
    public class setSubToken_PostExecute implements FxHttpPOST.OnTaskCompleted
    {
        String sClassName = this.getClass().getName();
        @Override
        public void onTaskCompleted(Context c, String s, JSONObject obj)
        {
            APP.logInf(TAG, sClassName + " --> ENTER!");

            // Starts at 0, so a missing "data" object, a parse error or a null reply all end with
            // "0" being saved.
            int abbonato = 0;
            try
            {
                JSONObject data = obj.getJSONObject("data");
                // The value is read as text and parsed with 0 as the default: "1" counts as
                // subscribed, while "0", "" or "abc" do not.
                int value = FxUtils.getInt(data.optString("value", "0"), 0);
                if(value > 0)
                {
                    abbonato = 1;
                    APP.logInf(TAG, sClassName + "Subscription purchased");
                }
                else
                    APP.logErr(TAG, sClassName + "Subscription ERROR!!!!!");
            }
            catch(Exception ex)
            {
                APP.logErr(TAG,sClassName + "[***ERROR***] EXCEPTION: " + ex);
            }

            if(abbonato == 1)
            {
                FxUtils.saveString(c, "ABBONATO", "1");
                // The daily diet is redisplayed only when the server confirms the subscription.
                displayDailyDiet("FROM setToken.onTaskCompleted");
            }
            else
                FxUtils.saveString(c, "ABBONATO", "0");

            APP.logDbg(TAG, sClassName + " --> EXIT!");

        }
    }

    /**
     * Asks the user to rate the app; "yes" opens the store page and the negative button just
     * closes the dialog.
     */
    public void displayRatingPopup() {
        try {
            AlertDialog.Builder builder1;
            AlertDialog alert11;

            builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(R.string.MELAROSSA);
            builder1.setMessage(getResources().getString(R.string.RATE_MESSAGE));
            builder1.setPositiveButton(R.string.SI,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            call_Market_Intent();
                        }
                    });

            builder1.setNegativeButton(R.string.NON_MI_PIACE,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // do nothing
                        }
                    });
            alert11 = builder1.create();
            alert11.show();
            // Today's date is saved under RATE as soon as the dialog is shown, whichever button is
            // chosen or if none is.
            utils.save("RATE", FxUtils.getToday(), getApplicationContext());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the rating popup but with the upgrade message; "yes" also opens the store
     * page.
     */
    public void displayUpgradePopup()
    {
        try {
            AlertDialog.Builder builder1;
            AlertDialog alert11;

            builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(R.string.MELAROSSA);
            builder1.setMessage(getResources().getString(R.string.UPGRADE_POPUP_MESSAGE));

            builder1.setPositiveButton(R.string.SI,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            call_Market_Intent();
                        }
                    });

            builder1.setNegativeButton(R.string.NON_MI_PIACE,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // do nothing
                        }
                    });
            alert11 = builder1.create();
            alert11.show();
            // Today's date is stored as appVersionCheckDate when the dialog is shown, regardless
            // of the answer.
            FxUtils.saveString(this, "appVersionCheckDate", FxUtils.getToday());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void call_Market_Intent()
    {
        // The market scheme URI uses this app's own package name, so it opens the listing for this
        // app.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK launches the store in its own task.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // When no app handles the market URI the failure is silent, except for a dialog when
            // APP.TEST_Mode is on.
            if(APP.TEST_Mode)
                utils.dialog_OK("ERRORE call_Market_Intent()", "Couldn't launch the market", this);
        }
    }
}
