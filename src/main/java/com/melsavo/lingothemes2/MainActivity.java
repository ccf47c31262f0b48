/*
 * Runs the start screen. On creation it settles the language, builds the shared level list, wires
 * the buttons, and starts the ad and billing services. Level data lives in the static levels list,
 * which other screens read by position. refreshLevels restores that list from GameState; on a
 * first run it parses puzzle/index.txt for the current language, loads each level's puzzle file
 * and shuffles the puzzles. It then appends any levels the index lists beyond the saved ones.
 * onResume reloads settings and rebuilds the list when the language changed, and billing runs on a
 * worker thread, showing the hint shop button only once prices arrive.
 */
package com.melsavo.lingothemes2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Maps product id to display price and is filled by the billing fetch; it is cleared and
     * refilled on each fetch that returns a zero response code.
     */
    public static HashMap<String, String> skuPrices = new HashMap<>();
    /**
     * Null until the billing service connects, and set back to null when it disconnects.
     */
    public static IInAppBillingService billingService;
    String logTag = "THEMES";

    /**
     * Language the level lists were last built for; onResume rebuilds only when the saved language
     * differs. SettingsScreen also writes it.
     */
    static String previousLanguage;

    String  puzzleFolder = "puzzle/";
    /**
     * Working list of levels with their puzzles and progress, shared with other screens by index;
     * allLevels holds every level index.txt lists for the current language, without progress.
     */
    static ArrayList<LevelInfo> levels = new ArrayList<>();
    static ArrayList<LevelInfo> allLevels = new ArrayList<>();

    Typeface fontText,fontIcons;
    SoundPlayer soundPlayer;
    private FirebaseAnalytics analytics;

    private int screenWidth, screenHeight;

    GameState prefs;
    StringTable strings;
    Context context;
    private com.appbrain.i adManager;

    ServiceConnection billingConnection;

    /**
     * Stores the default display size in pixels; setupViews and updateProgress size views from it,
     * so it must run before them.
     */
    private void readScreenSize(){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    /**
     * Applies fonts, localized text and click listeners to the main screen. The settings and add
     * buttons start hidden; the billing fetch shows the add button once prices are known.
     */
    private void setupViews(){
        ImageView title = findViewById(R.id.title);
        ViewGroup.LayoutParams lp = title.getLayoutParams();
        lp.width = screenWidth/2;
        title.setLayoutParams(lp);

        Button btPlay = findViewById(R.id.btStart);
        btPlay.setTypeface(fontText);
        btPlay.setText(strings.getString(prefs.language,"play"));
        btPlay.setOnClickListener(this);

        TextView tx = findViewById(R.id.txProgress);
        tx.setTypeface(fontText);

        tx = findViewById(R.id.txHints);
        tx.setTypeface(fontText);

        Button bt = findViewById(R.id.btSettings);
        bt.setTypeface(fontIcons);
        bt.setOnClickListener(this);
        // Icon labels are single characters built from a hex code point and drawn with the icon
        // font.
        String txBtSetting = new String(Character.toChars(Integer.parseInt("f085", 16)));
        bt.setText(txBtSetting);
        bt.setVisibility(View.GONE);

        bt = findViewById(R.id.btSound);
        bt.setTypeface(fontIcons);
        bt.setOnClickListener(this);
        boolean soundOn = prefs.soundEnabled;
        // The sound button shows its state through its background image rather than through icon
        // text.
        int res = soundOn? R.drawable.button_sound_on : R.drawable.button_sound_off;
        bt.setBackgroundResource(res);

        bt = findViewById(R.id.btAdd);
        bt.setTypeface(fontIcons);
        String txBtAdd = new String(Character.toChars(Integer.parseInt("f0fe", 16)));
        bt.setText(txBtAdd);
        bt.setOnClickListener(this);
        bt.setVisibility(View.GONE);

        bt = findViewById(R.id.btHelp);
        bt.setTypeface(fontIcons);
        String txBtHelp = new String(Character.toChars(Integer.parseInt("f29c", 16)));
        bt.setText(txBtHelp);
        bt.setOnClickListener(this);

        // Ends by filling in the progress views, so the level list must already be built.
        updateProgress();
    }

    ArrayList<String> skuIds = new ArrayList<>();

    /**
     * Binds to the in-app billing service. Once it connects, a worker thread requests details for
     * the three hint products and records each product's price. An item whose JSON lacks productId
     * or price is skipped, and a failed remote call leaves the prices unchanged.
     */
    private void connectBilling(){
        skuIds.add("sku_10_hints");
        skuIds.add("sku_25_hints");
        skuIds.add("sku_60_hints");

        final Bundle skuRequest = new Bundle();
        skuRequest.putStringArrayList("ITEM_ID_LIST" , skuIds);

        billingConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                billingService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                billingService = IInAppBillingService.Stub.asInterface(service);
                // getSkuDetails is a blocking remote call, so it runs off the main thread, and the
                // button change is posted back with runOnUiThread.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bundle skus = billingService.getSkuDetails(3, context.getPackageName(), "inapp", skuRequest);
                            int response = skus.getInt("RESPONSE_CODE");
                            // Any non-zero response code leaves skuPrices as it was.
                            if (response == 0){
                                ArrayList<String> details = skus.getStringArrayList("DETAILS_LIST");
                                skuPrices.clear();
                                String sku,price;
                                JSONObject jsonItem;
                                for (String item: details){
                                    try {
                                        jsonItem = new JSONObject(item);
                                        sku = jsonItem.getString("productId");
                                        price = jsonItem.getString("price");
                                        skuPrices.put(sku,price);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The add button appears only if at least one price was parsed.
                                if (skuPrices.size()>0) runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Button bt = findViewById(R.id.btAdd);
                                        bt.setVisibility(View.VISIBLE);
                                    }
                                }));
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                };
                new Thread(task).start();
            }
        };

        // The intent targets the store package explicitly; onDestroy unbinds through the same
        // connection object.
        Intent purchaseIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        purchaseIntent.setPackage("com.android.vending");
        bindService(purchaseIntent, billingConnection, 1);
    }

    /**
     * For each level in levels, replaces its puzzles with one Puzzle per line of
     * puzzle/<language>_<fileCode>.txt, each line trimmed; with language pl and file code 3 the
     * asset is puzzle/pl_3.txt. A file that fails to open leaves that level's list empty, and
     * refreshLevels then retries it through loadLevel. Returns the character count of the last
     * file read, line breaks excluded.
     */
    private int loadAllLevels(){
        int totalLength=0;
        BufferedReader br;
        Log.d(logTag,"START loading data...");
        for (int lv=0;lv<MainActivity.levels.size();lv++) {
            MainActivity.levels.get(lv).puzzles.clear();
            try {
                String stream = puzzleFolder + prefs.language + "_" + MainActivity.levels.get(lv).fileCode + ".txt";
                br = new BufferedReader(new InputStreamReader(getAssets().open(stream)));
                StringBuilder text = new StringBuilder();
                String line = br.readLine();
                while (line != null) {
                    text.append(line);
                    Puzzle puz = new Puzzle();
                    puz.text = line.trim();
                    MainActivity.levels.get(lv).puzzles.add(puz);
                    line = br.readLine();
                }
                br.close();
                totalLength = text.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d(logTag,"DONE loading data. ");
        return totalLength;
    }

    /**
     * Loads one level's puzzles the same way, but takes the file code from allLevels at index lv
     * while filling the list in levels, so both lists must hold the same level at that position.
     * Returns the text length, or 0 if the file could not be read.
     */
    private int loadLevel(int lv){
        String puzzleText="";
        BufferedReader br;
        Log.d(logTag,"START loading data...");

            MainActivity.levels.get(lv).puzzles.clear();
            try {
                String stream = puzzleFolder + prefs.language + "_" + allLevels.get(lv).fileCode + ".txt";
                br = new BufferedReader(new InputStreamReader(getAssets().open(stream)));
                StringBuilder text = new StringBuilder();
                String line = br.readLine();
                while (line != null) {
                    text.append(line);
                    Puzzle puz = new Puzzle();
                    puz.text = line.trim();
                    MainActivity.levels.get(lv).puzzles.add(puz);
                    line = br.readLine();
                }
                br.close();
                puzzleText = text.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }

        Log.d(logTag,"DONE loading data. ");
        return puzzleText.length();
    }

    /**
     * Parses puzzle/index.txt and appends a new LevelInfo to levels for each record under the
     * header of the saved language. The first record kept gets status 1 and the rest keep 0.
     * Returns the size of levels afterwards.
     */
    private int loadIndex(){
        int countIndex=0;
        BufferedReader br;

        Log.d(logTag,"Loading Index: Start");
        // Starting with a colon-suffixed value means records above the first header are not kept.
        String language = prefs.language.toUpperCase() + ":";
        try {
            br = new BufferedReader(new InputStreamReader(getAssets().open(puzzleFolder+"index.txt")));
            String line = br.readLine();
            LevelInfo level;
            boolean isFirstLevel;
            isFirstLevel = true;
            while (line != null) {
                if (line.contains(":")) { // Language header
                    // Only the first two characters name the language, so the header PL: yields
                    // pl.
                    language = line.substring(0,2).toLowerCase().trim();
                } else {
                    if (language.equals(prefs.language)) {
                        // Line format: title,puzzleCount,fileCode,imageName
                        level = new LevelInfo();
                        level.language = language;
                        // Example: the record Zoo,40,zoo,img_zoo gives title Zoo, puzzleCount 40,
                        // fileCode zoo and imageName img_zoo. Each of the first three fields needs
                        // a comma after it, and everything past the third comma becomes the image
                        // name. A non-numeric count throws NumberFormatException, which the
                        // IOException handler does not catch.
                        level.title = line.substring(0,line.indexOf(",")); line = line.substring(line.indexOf(",")+1);
                        level.puzzleCount = Integer.parseInt(line.substring(0,line.indexOf(","))); line = line.substring(line.indexOf(",")+1);
                        level.fileCode = line.substring(0,line.indexOf(",")); line = line.substring(line.indexOf(",")+1);
                        level.imageName = line;
                        level.solvedCount = 0;
                        if (isFirstLevel) {
                            level.status = 1;
                            isFirstLevel = false;
                        }
                        MainActivity.levels.add(level);
                    }
                }
                line = br.readLine();
            }
            br.close();
            countIndex = MainActivity.levels.size();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(logTag,"DONE loading index. " + Integer.toString(countIndex));
        return countIndex;
    }

    /**
     * Rebuilds allLevels from index.txt using the same header and record rules as loadIndex, but
     * leaves every status and solved count at its default. refreshLevels uses it to find levels
     * added to the index after progress was saved.
     */
    private int loadAllIndex(){
        int countIndex=0;
        BufferedReader br;
        allLevels = new ArrayList<>();

        Log.d(logTag,"Loading Index: Start");
        String language = prefs.language.toUpperCase() + ":";
        try {
            br = new BufferedReader(new InputStreamReader(getAssets().open(puzzleFolder+"index.txt")));
            String line = br.readLine();
            LevelInfo level;
            while (line != null) {
                if (line.contains(":")) { // Language header
                    language = line.substring(0,2).toLowerCase().trim();
                } else {
                    if (language.equals(prefs.language)) {
                        // Line format: title,puzzleCount,fileCode,imageName
                        level = new LevelInfo();
                        level.language = language;
                        level.title = line.substring(0,line.indexOf(",")); line = line.substring(line.indexOf(",")+1);
                        level.puzzleCount = Integer.parseInt(line.substring(0,line.indexOf(","))); line = line.substring(line.indexOf(",")+1);
                        level.fileCode = line.substring(0,line.indexOf(",")); line = line.substring(line.indexOf(",")+1);
                        level.imageName = line;
                        allLevels.add(level);
                    }
                }
                line = br.readLine();
            }
            br.close();
            countIndex = allLevels.size();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(logTag,"DONE loading index. " + Integer.toString(countIndex));
        return countIndex;
    }

    /**
     * Shuffles the puzzle order in every level except the first, unlocks the first level and its
     * first puzzle, then saves. Needs at least one level holding at least one puzzle.
     */
    private void shuffleLevels(){
        for (int l=1;l< levels.size();l++){
            Collections.shuffle(levels.get(l).puzzles);
        }
        levels.get(0).status = 1;
        levels.get(0).puzzles.get(0).state = 1;
        prefs.saveLevels(levels);
    }

    /**
     * Sizes the overall bar to half the screen and sets its max to the sum of puzzleCount over all
     * levels. It then shows the saved progress count as a percentage, so 30 of 120 gives 25.00%.
     * The hint bar has a fixed max of 10 and is drawn full for 10 or more hints, while the hint
     * label shows the exact count.
     */
    private void updateProgress(){
        ProgressBar pr = findViewById(R.id.progressBar);
        ViewGroup.LayoutParams lp = pr.getLayoutParams();
        lp.width = screenWidth/2;
        lp.height=screenHeight/2;
        pr.setLayoutParams(lp);

        pr.setProgress(prefs.progress);
        int maxPuzzles=0;
        for (int i=0; i< MainActivity.levels.size(); i++) maxPuzzles += MainActivity.levels.get(i).puzzleCount;
        pr.setMax(maxPuzzles);

        float progress = ((float)pr.getProgress() / (float)pr.getMax() * 100f);
        TextView prTx = findViewById(R.id.txProgress);
        String progressTx = strings.getString(prefs.language, "progress") + ": " + String.format("%.2f",progress)+"%";
        prTx.setText(progressTx);

        pr = findViewById(R.id.progressHints);
        pr.setProgress(prefs.hints);
        pr.setMax(10);
        if (prefs.hints>=10) pr.setProgress(pr.getMax());
        else pr.setProgress(prefs.hints);

        prTx = findViewById(R.id.txHints);
        prTx.setText(strings.getString(prefs.language, "hints_abr") + ": " + Integer.toString(prefs.hints));
    }

    /**
     * Takes the saved levels from GameState; if none are saved, it builds them from the index,
     * loads their puzzles and shuffles them. It then reloads puzzles for any level whose list is
     * empty, and appends index levels beyond the saved count, loading their puzzles too, saving
     * after each load. Saved and index levels are paired by position only.
     */
    public void refreshLevels(){
        MainActivity.levels.clear();
        MainActivity.levels = prefs.loadLevels();
        if (MainActivity.levels.size() == 0) { //No levels saved, read from index.txt
            int initLevelCount = loadIndex();
            if (initLevelCount > 0) {
                loadAllLevels();
                shuffleLevels();
            }
        }

        loadAllIndex();
        for (int lv=0;lv< levels.size();lv++){
            if (levels.get(lv).puzzles.size() == 0) {
                loadLevel(lv);
                prefs.saveLevels(levels);
            }
        }

        if (allLevels.size()>levels.size()){ // Index has levels that are not saved yet
            for (int lv=levels.size();lv<allLevels.size(); lv++){
                // The appended entry is the same LevelInfo object held in allLevels, with status 0
                // and no solved puzzles.
                levels.add(allLevels.get(lv));
                if (levels.get(lv).puzzles.size() == 0) {
                    loadLevel(lv);
                    prefs.saveLevels(levels);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the language must be settled before refreshLevels reads files
        // for it, the screen size must be read before setupViews, and setupViews needs the levels
        // for its progress numbers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        // Log the app open event.
        Bundle params = new Bundle();
        params.putString("content", "onCreate");
        analytics.logEvent("app_open", params);

        context = this;
        soundPlayer = new SoundPlayer(this);
        prefs = new GameState(this);
        strings = new StringTable();
        fontText = Typeface.createFromAsset(this.getAssets(),"fonts/OpenSans-Regular.ttf");
        fontIcons = Typeface.createFromAsset(this.getAssets(),"fonts/fontawesome-webfont.ttf");


        //On first launch choose default language
        if (prefs.language.equals("")) {
            // A device language of en or pl is kept and any other falls back to en, so de gives
            // en.
            String norm = Locale.getDefault().getLanguage();
            if ((norm.equals("en"))||(norm.equals("pl"))) prefs.language = norm;
                else prefs.language = "en";
            prefs.save();
        }
        // Records the language the lists are built for, so onResume rebuilds only after a change.
        previousLanguage = prefs.language;

        readScreenSize();
        refreshLevels();
        setupViews();

        adManager = com.appbrain.i.f();
        adManager.j(com.appbrain.b_2.j);
        adManager.m(MainActivity.this);
        adManager.i(this);

        connectBilling();
    }

    public void openLevelSelect(){
        Intent intent = new Intent(this,LevelSelect.class);
        startActivity(intent);
    }

    public void openHelp(){
        Intent intent = new Intent(this,HelpActivity.class);
        startActivity(intent);
    }
    public void openSettings(){
        Intent intent = new Intent(this,SettingsScreen.class);
        startActivity(intent);
    }
    public void openHintShop(){
        Intent intent = new Intent(this,HintShopActivity.class);
        startActivity(intent);
    }
    /**
     * Flips the sound flag, swaps the button background to match, and saves at once.
     */
    public void toggleSound(){
        Button bt = findViewById(R.id.btSound);
        if (prefs.soundEnabled) {
            bt.setBackgroundResource(R.drawable.button_sound_off);
            prefs.soundEnabled = false;
        } else {
            bt.setBackgroundResource(R.drawable.button_sound_on);
            prefs.soundEnabled = true;
        }
        prefs.save();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when this call returns false.
        if (!adManager.p(this)) super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the action, so toggling sound off still plays it once.
        if (prefs.soundEnabled) soundPlayer.play(SoundPlayer.CLICK);
        switch (v.getId()){
            case R.id.btStart: openLevelSelect(); break;
            case R.id.btAdd: openHintShop(); break;
            case R.id.btSettings: openSettings(); break;
            case R.id.btHelp: openHelp(); break;
            case R.id.btSound: toggleSound(); break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(billingConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings are reloaded because other screens save through their own GameState.
        prefs.reload();
        SessionTracker tracker = new SessionTracker(this);
        tracker.track();
        // If language changed: new puzzles
        if (!MainActivity.previousLanguage.equals(prefs.language)) {
            // After the clear, the list is always rebuilt from the index for the new language,
            // with puzzles loaded, shuffled and saved; the previously saved levels are not read
            // first.
            MainActivity.levels.clear();
            if (MainActivity.levels.size() == 0) { //No levels saved, read from index.txt
                int initLevelCount = loadIndex();
                if (initLevelCount > 0) {
                    loadAllLevels();
                    shuffleLevels();
                }
            }
            loadAllIndex();
            for (int lv=0;lv< levels.size();lv++){
                if (levels.get(lv).puzzles.size() == 0) {
                    loadLevel(lv);
                    prefs.saveLevels(levels);
                }
            }

            previousLanguage = prefs.language;
            // Re-applies the localized labels for the new language.
            setupViews();
        }
        updateProgress();
    }
}
