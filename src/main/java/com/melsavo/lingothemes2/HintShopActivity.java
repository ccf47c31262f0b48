/*
 * Sells hint packs. setupViews shows up to three item rows whose names come from the StringTable
 * and whose prices come from the shared MainActivity.skuPrices map, hiding any row whose SKU has
 * no price. Tapping a row's name or price calls launchPurchase, which asks
 * MainActivity.billingService for a buy intent and starts it with request code 1001.
 * onActivityResult matches that code, reads the product id from the returned purchase JSON, adds
 * the matching hint count to gameState and saves it, then posts a consume call for the purchase
 * token and shows a toast. onCreate must create the fonts, gameState and strings before setupViews
 * runs.
 */
package com.melsavo.lingothemes2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class HintShopActivity extends AppCompatActivity implements View.OnClickListener {

    Typeface bodyTypeface;
    Typeface iconTypeface;
    GameState gameState;
    StringTable strings;

    /**
     * Each name/price pair uses this activity as its listener, so tapping either one starts the
     * same purchase; row visibility reflects the map only as it stood when onCreate called this.
     */
    private void setupViews() {

        TextView txSelectItem = findViewById(R.id.txSelectItem);
        txSelectItem.setTypeface(bodyTypeface);
        txSelectItem.setText(strings.getString(gameState.language, "select_item"));

        Button btBack = findViewById(R.id.btBack);
        btBack.setTypeface(iconTypeface);
        String unicodeChar = "f104";
        String arrowIcon = new String(Character.toChars(Integer.parseInt(unicodeChar, 16)));
        btBack.setText(arrowIcon);
        btBack.setOnClickListener(this);

        TextView txItem1 = findViewById(R.id.txItem1);
        txItem1.setTypeface(bodyTypeface);
        txItem1.setOnClickListener(this);
        TextView txItemPrice1 = findViewById(R.id.txItemPrice1);
        txItemPrice1.setTypeface(bodyTypeface);
        txItemPrice1.setOnClickListener(this);

        TextView txItem2 = findViewById(R.id.txItem2);
        txItem2.setTypeface(bodyTypeface);
        txItem2.setOnClickListener(this);
        TextView txItemPrice2 = findViewById(R.id.txItemPrice2);
        txItemPrice2.setTypeface(bodyTypeface);
        txItemPrice2.setOnClickListener(this);

        TextView txItem3 = findViewById(R.id.txItem3);
        txItem3.setTypeface(bodyTypeface);
        txItem3.setOnClickListener(this);
        TextView txItemPrice3 = findViewById(R.id.txItemPrice3);
        txItemPrice3.setTypeface(bodyTypeface);
        txItemPrice3.setOnClickListener(this);

        // A row is shown only when its SKU key is present. For example, if the map holds only
        // "sku_25_hints", rows 1 and 3 are set GONE and cannot be tapped, while row 2 shows the
        // localized name and the mapped price text.
        if (MainActivity.skuPrices.containsKey("sku_10_hints")) {
            txItem1.setText(strings.getString(gameState.language, "10_hints"));
            txItemPrice1.setText(MainActivity.skuPrices.get("sku_10_hints"));
        }
        else {
            txItem1.setVisibility(View.GONE);
            txItemPrice1.setVisibility(View.GONE);
        }
        if (MainActivity.skuPrices.containsKey("sku_25_hints")) {
            txItem2.setText(strings.getString(gameState.language, "25_hints"));
            txItemPrice2.setText(MainActivity.skuPrices.get("sku_25_hints"));
        }
        else {
            txItem2.setVisibility(View.GONE);
            txItemPrice2.setVisibility(View.GONE);
        }
        if (MainActivity.skuPrices.containsKey("sku_60_hints")) {
            txItem3.setText(strings.getString(gameState.language, "60_hints"));
            txItemPrice3.setText(MainActivity.skuPrices.get("sku_60_hints"));
        }
        else {
            txItem3.setVisibility(View.GONE);
            txItemPrice3.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a random string that is sent with the buy request; each call gives a fresh value, and
     * nothing here keeps it for later comparison. If nextInt(32) returns 0 the result is empty; a
     * character draw of 0 gives a space (32) and a draw of 95 gives code 127.
     */
    public static String createDeveloperPayload() {
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        // Between 0 and 31 characters
        int len = r.nextInt(32);
        // Character codes from 32 to 127 inclusive.
        for (int i=0; i<len; i++ ) {
            sb.append((char) (r.nextInt(96) + 32));
        }
        return sb.toString();
    }


    /**
     * Maps item numbers 1, 2 and 3 to their SKU; any other number leaves sku empty, and the method
     * returns before contacting the billing service.
     */
    public void launchPurchase(int itemNumber) {

        String sku = "";
        switch (itemNumber) {
            case 1:
                sku = "sku_10_hints";
                break;
            case 2:
                sku = "sku_25_hints";
                break;
            case 3:
                sku = "sku_60_hints";
                break;
        }

        if (sku.equals("")) return;

        String developerPayload = createDeveloperPayload();

        try {
            Bundle buyIntentBundle = MainActivity.billingService.getBuyIntent(3, getPackageName(), sku, "inapp", developerPayload);
            // Only response code 0 leads to the purchase screen; any other code, or a
            // RemoteException, ends the attempt with at most a stack trace, so the user sees no
            // message.
            int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");
            if (responseCode == 0) {
                // launch the purchase UI
                PendingIntent purchaseIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                try {
                    // Request code 1001 is what onActivityResult matches on; changing one without
                    // the other stops purchases from being credited.
                    startIntentSenderForResult(purchaseIntent.getIntentSender(), 1001, new Intent(),
                                               Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));

                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with other request codes, and cancelled or failed results, fall through with no
        // change to hints and no toast.
        if (requestCode == 1001) {
            data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            data.getStringExtra("INAPP_DATA_SIGNATURE");

            if (resultCode == RESULT_OK) {

                try {
                    // Both productId and purchaseToken must be present; if either is missing, the
                    // JSONException skips crediting, consuming and the success toast and shows the
                    // parse-error toast instead.
                    JSONObject jo = new JSONObject(purchaseData);
                    final String sku = jo.getString("productId");
                    String message = strings.getString(gameState.language, "great");
                    final String purchaseToken = jo.getString("purchaseToken");
                    if (sku.equals("sku_10_hints")) {
                        message += strings.getString(gameState.language, "bought_hints_success");
                        // Each branch adds its pack size and saves at once; for example, 5 hints
                        // plus a "sku_25_hints" purchase becomes 30 before the save.
                        gameState.hints += 10;
                        gameState.save();
                    }
                    else if (sku.equals("sku_25_hints")) {
                        message += strings.getString(gameState.language, "bought_hints_success");
                        gameState.hints += 25;
                        gameState.save();
                    }
                    else if (sku.equals("sku_60_hints")) {
                        message += strings.getString(gameState.language, "bought_hints_success");
                        gameState.hints += 60;
                        gameState.save();
                    }
                    // Immediately consume the purchase
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                MainActivity.billingService.consumePurchase(
                                        3, getPackageName(), purchaseToken );
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    int duration = 6000;
                    Toast toast = Toast.makeText(this, message, duration);
                    toast.show();
                } catch (JSONException e) {
                    int duration = 4000;
                    Toast toast = Toast.makeText(this, "Error parsing purchase data.", duration);
                    toast.show();
                    e.printStackTrace();
                }
            }
        }
    }




    @Override
    public void onClick(View view) {
        // The name and price views of a row fall through to one case, so both map to the same item
        // number.
        switch (view.getId()) {
            case R.id.btBack:
                onBackPressed();
                break;
            case R.id.txItem1:
            case R.id.txItemPrice1: {
                launchPurchase(1);
                break;
            }
            case R.id.txItem2:
            case R.id.txItemPrice2: {
                launchPurchase(2);
                break;
            }
            case R.id.txItem3:
            case R.id.txItemPrice3: {
                launchPurchase(3);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_shop);

        bodyTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        iconTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        gameState = new GameState(this);
        strings = new StringTable();

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracking runs on every resume, not only when the activity is created.
        SessionTracker sessionTracker = new SessionTracker(this);
        sessionTracker.track();
    }
}
