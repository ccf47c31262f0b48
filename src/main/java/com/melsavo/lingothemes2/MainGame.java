/*
 * Runs one word-guessing board per puzzle. startLevel builds a square grid sized by the word's
 * length, letter keys fill the input tiles, and checkGuess scores a full guess and reveals it tile
 * by tile from a background thread that posts each change to the UI thread. Known letters carry
 * into the next row, and a full board shifts up. A correct guess runs through celebrate and
 * onWordSolved to the next puzzle, or to advanceLevel's end-of-level panel after the last one.
 * Views are found by computed ids, progress lives in the shared MainActivity.levels list, and
 * GameState saves both progress and hints.
 */
package com.melsavo.lingothemes2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.k;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainGame extends AppCompatActivity implements View.OnClickListener,
        com.google.android.gms.ads.x.d_2 {
    /**
     * Volley queue for the word-statistics requests; onCreate creates it before the first
     * startLevel, which calls fetchWordStats and so needs it.
     */
    RequestQueue requestQueue;
    /**
     * Copy of gameState.hints shown in txHints; each change is either written back to
     * gameState.hints and saved, or re-read from it after a save, so the two stay equal.
     */
    int hintsLeft;
    /**
     * Board row of the guess being typed, from 0 up to targetWord.length() - 1; once the board is
     * full it stays on the last row and shiftRowsUp makes room there.
     */
    int currentIndex;
    /**
     * Replaced with a new instance on each loadInterstitial call; onWordSolved checks it before
     * counting down adCounter.
     */
    com.google.android.gms.ads.i interstitialAd;
    /**
     * Obtained from k.a in onCreate, which then passes this activity to its F method and calls
     * loadRewardAd; onClick checks its D method before offering showHintDialog.
     */
    private com.google.android.gms.ads.x.c_2 rewardedAd;
    /**
     * Found in initViews; setProgressVisibility and ProgressAnimationStarter read these two
     * fields, so initViews must run before any word is solved.
     */
    ProgressBar progressBar;
    TextView progressText;
    GameState gameState;
    /**
     * Gives localized UI text looked up by gameState.language and a key.
     */
    StringTable stringBank;
    SoundPlayer soundPlayer;
    /**
     * Index into MainActivity.levels; starts from the "level" intent extra and grows in
     * advanceLevel, where it reaches levels.size() after the last level.
     */
    int levelIndex;
    /**
     * Index of the current puzzle in the level; onWordSolved sets it to puzzleCount after the last
     * puzzle, which sends the delayed step to advanceLevel instead of startLevel.
     */
    int puzzleIndex;
    /**
     * Same as this; the hint dialog's click listeners pass it to SessionTracker.
     */
    Context context;
    Typeface iconTypeface;
    Typeface bodyTypeface;
    /**
     * Letters typed for the current row; onClick only appends while it is shorter than targetWord,
     * and checkGuess empties it after a wrong guess.
     */
    String typedInput;
    /**
     * Current puzzle text in upper case; its length sets both the board size (length × length
     * tiles) and the required guess length.
     */
    String targetWord;
    /**
     * Display width in pixels from measureScreenWidth; styleKeys and startLevel size keys and
     * tiles from it, so it must be set before either runs.
     */
    int screenWidth;
    /**
     * True until the first startLevel, which then uses a 10 ms pop-in delay instead of 500 ms for
     * that board only.
     */
    boolean firstBoard = true;
    /**
     * One entry per column plus one extra. An entry is empty while its column's letter is unknown,
     * and non-empty once it is known: the start letter, a hint letter, or "1" after an exact
     * match. After each wrong guess the non-empty columns are copied into the next row.
     */
    ArrayList<String> letterStates = new ArrayList<>();
    /**
     * Whether the keyboard shows the accent layout. toggleAccentKeys flips it on every call.
     */
    boolean accentsOn = false;
    /**
     * Receives one select_content event per solved word, from onWordSolved.
     */
    private FirebaseAnalytics analytics;
    /**
     * Set by M0 and cleared by F0, so F0 grants a hint only once per M0 call.
     */
    private boolean rewardPending = false;

    /**
     * Flashes the row at currentIndex from a background thread. Four passes over its tiles
     * alternate button_inverse on even passes and button_ok on odd ones, posted about 250 ms
     * apart, so the row ends on button_ok.
     */
    private void flashRow() {
        if (gameState.soundEnabled)
            soundPlayer.play(soundPlayer.FLASH);

        new Thread() {
            public void run() {
                // The row is captured when the thread starts, so later changes to currentIndex
                // don't move the flash.
                final int index = currentIndex;
                int delay = 250;
                for (int i = 0; i < 4; i++) {
                    if (i == 3)
                        delay = 400;
                    for (int j = 0; j < targetWord.length(); j++) {
                        final int finalI = i;
                        final int finalJ = j;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Row plus 1000 plus column × 100, the board id scheme startLevel
                                // uses; for example, row 4, column 2 is tile 1204.
                                int tileId = index + 1000 + finalJ * 100;
                                if (tileId > 0) {
                                    TextView t = findViewById(tileId);
                                    if (finalI % 2 == 0)
                                        t.setBackground(getResources().getDrawable(R.drawable.button_inverse));
                                    else
                                        t.setBackground(getResources().getDrawable(R.drawable.button_ok));
                                }
                            }
                        });
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            }
        }.start();

    }

    /**
     * Scores the typed guess and reveals it tile by tile. Does nothing until the guess has as many
     * letters as the word. Input buttons stay disabled from here until the reveal thread
     * re-enables them on the UI thread after a wrong guess, so a second Enter cannot start an
     * overlapping reveal or score the right word twice.
     */
    private void checkGuess() {
        // A short guess returns here with input still enabled; for example, three letters typed
        // for a five-letter word do nothing.
        if (typedInput.length() != targetWord.length())
            return;
        // Starts as the guessed letters, one per column, and each column is overwritten with "1"
        // for right letter in the right place or "2" for a letter found elsewhere; anything else
        // is scored as wrong.
        final ArrayList<String> marks = new ArrayList<>();
        setInputEnabled(false);
        String word = typedInput;
        for (int i = 0; i < targetWord.length(); i++) {
            marks.add(word.subSequence(i, i + 1).toString());
        }
        // Working copy of the target in which matched letters are masked or removed, so each
        // target letter can satisfy only one guess letter.
        StringBuilder wordBuilder = new StringBuilder(targetWord);

        // Exact matches come first, so a letter in its right place isn't also spent on another
        // column. With target LINGO and guess LOGIN, L matches, the marks become 1,O,G,I,N and the
        // copy becomes #INGO.
        for (int i = 0; i < marks.size(); i++) {
            if (marks.get(i).equals(targetWord.substring(i, i + 1))) {
                marks.set(i, "1");
                wordBuilder.replace(i, i + 1, "#");
                letterStates.set(i, "1");
            }
        }
        for (int i = 0; i < marks.size(); i++) {
            for (int j = 0; j < wordBuilder.length(); j++) {
                if (marks.get(i).equals(wordBuilder.substring(j, j + 1))) {
                    marks.set(i, "2");
                    wordBuilder.deleteCharAt(j);
                }
            }
        }


        // Reveals one column every 300 ms; each view change goes through runOnUiThread because
        // Android views may only be touched on the UI thread.
        new Thread() {
            public void run() {

                for (int i = 0; i < targetWord.length(); i++) {
                    int tileId = currentIndex + 1000 + i * 100;

                    if (tileId > 0) {
                        final TextView tile = findViewById(tileId);

                        int tileState = 0;
                        if (marks.get(i).equals("1"))
                            tileState = 1;
                        else if (marks.get(i).equals("2"))
                            tileState = 2;

                        final int index = i;
                        final int state = tileState;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // typedInput is read when the UI task runs; an out-of-range
                                // substring is caught and leaves word empty, which leaves that
                                // tile unchanged.
                                String word = "";
                                try {
                                    word = typedInput.substring(index, index + 1);
                                } catch (Exception ex) {
                                }

                                if (!word.equals("")) {
                                    tile.setText(word);
                                    if (state == 1) {
                                        tile.setBackgroundResource(R.drawable.button_ok);
                                        // The tag keeps the background resource id so
                                        // shiftRowsUp can copy it when rows shift up.
                                        tile.setTag(R.drawable.button_ok);
                                        tile.setTextColor(getResources().getColor(R.color.aspirinBlue));
                                        if (gameState.soundEnabled)
                                            soundPlayer.play(soundPlayer.CORRECT);
                                    } else if (state == 2) {
                                        tile.setBackgroundResource(R.drawable.button_exists);
                                        tile.setTag(R.drawable.button_exists);
                                        tile.setTextColor(getResources().getColor(R.color.aspirinBlue));
                                        if (gameState.soundEnabled)
                                            soundPlayer.play(soundPlayer.EXISTS);
                                    } else {
                                        if (gameState.soundEnabled)
                                            soundPlayer.play(soundPlayer.WRONG);
                                        tile.setTextColor(getResources().getColor(R.color.aspirinBlue));
                                        tile.setBackgroundResource(R.drawable.button_red);
                                        tile.setTag(R.drawable.button_red);
                                    }
                                }
                            }
                        });

                        // With five letters the last column is posted at 1200 ms, and the outcome
                        // task about 1500 ms after Enter.
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // After the last column, the win or the move to the next row is handled on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Ujednolicenie znaków znajdujących się w show
                        for (int i = 0; i < letterStates.size(); i++) {
                            if (!letterStates.get(i).equals("")) {
                                marks.set(i, "1");
                            }
                        }

                        // The win test compares the whole typed word with the target, not the
                        // marks.
                        if (typedInput.equals(targetWord)) {
                            celebrate();
                        } else {

                            // On the last row, shiftRowsUp moves rows 1 to length-1 up by one and
                            // blanks the last row, which is then refilled instead of a new row.
                            if (currentIndex == targetWord.length() - 1)
                                shiftRowsUp();

                            // Blanks the input tiles for the next guess.
                            for (int i = 0; i < targetWord.length(); i++) {
                                TextView tile = findViewById(i + 2000);
                                if (tile != null)
                                    tile.setText("");
                            }

                            // Known columns are written into the row that takes the next guess,
                            // using letters from targetWord rather than from the guess.
                            for (int i = 0; i < marks.size(); i++) {
                                if (marks.get(i).equals("1")) {

                                    // rowOffset picks the row to refill: the next row, or the last
                                    // row itself once the board is full. In the last-row case the
                                    // 1000 ms delay follows the shift, whose row copies are posted
                                    // 250 ms apart (0, 250, 500 and 750 ms for five letters).
                                    int rowOffset = 0;
                                    int delay = 0;
                                    if (currentIndex == targetWord.length() - 1) {
                                        rowOffset = 0;
                                        delay = 1000;
                                    } else
                                        rowOffset = 1;

                                    final TextView tile = findViewById(currentIndex + rowOffset + 1000 + i * 100);
                                    if (tile != null) {
                                        int index = i;

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                tile.setText(targetWord.substring(index, index + 1));
                                            }
                                        }, delay);
                                    }
                                }
                            }

                            // Moves to the next row or stays on the last; for five letters the
                            // index goes 0, 1, 2, 3, 4 and then stays at 4.
                            if (currentIndex < targetWord.length() - 1)
                                currentIndex++;
                            else
                                currentIndex = targetWord.length() - 1;
                            typedInput = "";
                            // Re-enabled after a wrong guess only. After a correct guess input
                            // stays off until startLevel builds the next board.
                            setInputEnabled(true);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Sets the enabled flag on the two keyboard containers; startLevel calls it with true and
     * celebrate with false.
     */
    private void setKeyboardEnabled(boolean enabled) {
        RelativeLayout mainKeyboardLayout = findViewById(R.id.flKeyboard);
        mainKeyboardLayout.setEnabled(enabled);

        LinearLayout internalKeyboardLayout = findViewById(R.id.rlIntBoard);
        internalKeyboardLayout.setEnabled(enabled);
    }

    /**
     * Marks the finished level with status 2 and moves to the next. If one exists it gets status
     * 1, the bar is reset, and three hints plus the bonus text are given unless its first puzzle
     * was already at state 1. Past the last level it shows the all-guessed texts and hides btNext.
     * Both cases end by swapping the board and keyboard for the end-level panel.
     */
    private void advanceLevel() {
        MainActivity.levels.get(levelIndex).status = 2;
        levelIndex++;
        if (levelIndex < MainActivity.levels.size()) {
            ProgressBar bar = findViewById(R.id.progressBar);
            // Bar units are puzzles × 100, so each solved puzzle adds 100; for example, 12 puzzles
            // with 5 solved give max 1200 and progress 500.
            bar.setMax(MainActivity.levels.get(levelIndex).puzzleCount * 100);
            bar.setProgress(MainActivity.levels.get(levelIndex).solvedCount * 100);
            MainActivity.levels.get(levelIndex).status = 1;
            puzzleIndex = 0;
            // Read before the assignment below overwrites it; only a first puzzle not already at
            // state 1 earns the three bonus hints.
            boolean wasCurrent = MainActivity.levels.get(levelIndex).puzzles.get(puzzleIndex).state == 1;
            // zmień status puzzla
            MainActivity.levels.get(levelIndex).puzzles.get(puzzleIndex).state = 1;
            gameState.saveLevels(MainActivity.levels);
            if (!wasCurrent) {
                TextView txBonus = findViewById(R.id.txEndLevelBonus);
                gameState.hints += 3;
                txBonus.setText(stringBank.getString(gameState.language, "bonus_hints"));
                TextView txLevel = findViewById(R.id.txEndLevel);
                txLevel.setText(stringBank.getString(gameState.language, "end_level"));
            } else {
                TextView txBonus = findViewById(R.id.txEndLevelBonus);
                txBonus.setText("");
            }
            // Saves the hint total; the level statuses were saved just above.
            gameState.save();
            hintsLeft = gameState.hints;
        } else {
            // No next level remains and levelIndex now equals levels.size(); hiding btNext removes
            // the panel's route to hideEndLevel.
            TextView txBrawo = findViewById(R.id.txBrawo);
            txBrawo.setText(stringBank.getString(gameState.language, "great"));
            TextView txEndLevel = findViewById(R.id.txEndLevel);
            txEndLevel.setText(stringBank.getString(gameState.language, "guessed_all"));
            txEndLevel = findViewById(R.id.txEndLevelBonus);
            txEndLevel.setText(stringBank.getString(gameState.language, "share"));
            Button btNext = findViewById(R.id.btNext);
            btNext.setVisibility(View.GONE);
            gameState.saveLevels(MainActivity.levels);
        }
        setProgressVisibility(View.GONE);
        LinearLayout llTop = findViewById(R.id.llTop);
        llTop.setVisibility(View.GONE);
        TextView txCat = findViewById(R.id.txCat);
        txCat.setVisibility(View.GONE);
        setKeyboardVisibility(View.GONE);
        LinearLayout llEndLevel = findViewById(R.id.llEndLevel);
        llEndLevel.setVisibility(View.VISIBLE);

    }

    /**
     * Win sequence: sends the word statistic and flashes the row at once, starts the per-tile
     * celebration at 1500 ms, and at 3000 ms removes the board rows and input tiles, disables the
     * keyboard and calls onWordSolved. Removing them frees their view ids before startLevel builds
     * the next board.
     */
    private void celebrate() {
        sendWordStats(targetWord);
        flashRow();
        final int length = targetWord.length();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int o = 0;
                // Goes row by row; tile k, counting from 1, gets a delay of k × 50 ms, so a
                // five-letter board's 25 tiles get 50 to 1250 ms. A missing tile ends that row's
                // inner loop.
                for (int i = 0; i < length; i++) {
                    for (int j = 0; j < length; j++) {
                        final TextView tile = findViewById(i + 1000 + j * 100);
                        if (tile != null) {
                            o++;
                            final int order = o;
                            new Handler().post(new Runnable() {
                                public void run() {
                                    final int delay = order * 50;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            new SessionTracker(MainGame.this).celebrateTile(tile, delay);

                                        }
                                    });
                                }
                            });
                        } else
                            break;
                    }
                }
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                for (int i = 0; i < length; i++) {
                    // Removing a row also removes its board tiles, which are its children.
                    LinearLayout row = findViewById(i + 100);
                    if (row != null)
                        ((ViewManager) row.getParent()).removeView(row);
                }
                // Input tiles belong to llBoard, not to the rows, so they are removed separately.
                for (int i = 0; i < length; i++) {
                    TextView w = findViewById(i + 2000);
                    if (w != null)
                        ((ViewManager) w.getParent()).removeView(w);
                }
                // The keyboard stays disabled until startLevel enables it for the next board.
                setKeyboardEnabled(false);
                onWordSolved();
            }
        }, 3000);


    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name and returns 0 when
     * getIdentifier finds no such resource.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0)
            return resources.getDimensionPixelSize(id);
        else return 0;
    }

    /**
     * Stores the default display's width in pixels into screenWidth.
     */
    private void measureScreenWidth() {
        Display disp = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        screenWidth = size.x;
    }

    /**
     * Template whose $w, $l and $a markers are replaced with the word, gameState.language and the
     * action, "get" or "put".
     */
    String statsUrl = "http://stats.example/lt2_stats.php?word=$w&lang=$l&action=$a";
    /**
     * Last value read by fetchWordStats; set to 0 after an empty response or a request error.
     */
    int wordStat;

    /**
     * Queues a "get" request for the word's statistic; the reply arrives later through Volley's
     * listener, so wordStat keeps its old value until then.
     */
    private void fetchWordStats(String word) {
        String url = statsUrl.replace("$w", word);
        url = url.replace("$l", gameState.language);
        url = url.replace("$a", "get");

        StringRequest req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body becomes 0; any other body is parsed as an integer.
                if (!"".equals(response))
                    wordStat = Integer.parseInt(response);
                else
                    wordStat = 0;

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                wordStat = 0;
            }
        });
        requestQueue.add(req);
    }

    /**
     * btNext handler: hides the end-level panel and builds the board for the current levelIndex
     * and puzzleIndex.
     */
    private void hideEndLevel() {
        LinearLayout llEndLevel = findViewById(R.id.llEndLevel);
        llEndLevel.setVisibility(View.GONE);
        startLevel();
    }

    /**
     * Wiring done once from onCreate. It finds the progress views, hides the end-level panel,
     * makes this activity the click listener of the control buttons, gives them glyphs from
     * iconTypeface, and sets texts and the bar range. It reads gameState, stringBank, both
     * typefaces, hintsLeft and levelIndex, so onCreate sets those first.
     */
    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.txProgress);

        LinearLayout llEndLevel = findViewById(R.id.llEndLevel);
        llEndLevel.setVisibility(View.GONE);

        Button btNext = findViewById(R.id.btNext);
        btNext.setOnClickListener(this);
        btNext.setTypeface(iconTypeface);
        // Each icon button shows one glyph built from a hexadecimal code point in the icon font.
        btNext.setText(new String(Character.toChars(Integer
                .parseInt("f04b", 16))));

        TextView txBrawo = findViewById(R.id.txBrawo);
        txBrawo.setTypeface(bodyTypeface);
        txBrawo.setText(stringBank.getString(gameState.language, "great"));

        TextView txEndLevel = findViewById(R.id.txEndLevel);
        txEndLevel.setTypeface(bodyTypeface);
        txEndLevel.setText(stringBank.getString(gameState.language, "end_level"));

        txEndLevel = findViewById(R.id.txEndLevelBonus);
        txEndLevel.setTypeface(bodyTypeface);
        txEndLevel.setText(stringBank.getString(gameState.language, "bonus_hints"));

        TextView txTitle = findViewById(R.id.txTitle);
        txTitle.setTypeface(bodyTypeface);

        Button btBack = findViewById(R.id.btBack);
        btBack.setOnClickListener(this);
        btBack.setTypeface(iconTypeface);
        btBack.setText(new String(Character.toChars(Integer
                .parseInt("f104", 16))));

        Button btVideo = findViewById(R.id.btVideo);
        btVideo.setOnClickListener(this);
        btVideo.setTypeface(iconTypeface);
        btVideo.setText(new String(Character.toChars(Integer
                .parseInt("f008", 16))));

        // btVideo starts hidden; L0 shows it, and z0 or I0 hide it again.
        btVideo.setVisibility(View.GONE);

        TextView btHint = findViewById(R.id.btHint);
        btHint.setOnClickListener(this);
        btHint.setTypeface(iconTypeface);
        btHint.setText(new String(Character.toChars(Integer
                .parseInt("f0eb", 16))));

        TextView txHints = findViewById(R.id.txHints);
        txHints.setTypeface(bodyTypeface);
        txHints.setText(Integer.toString(hintsLeft));

        TextView btDelete = findViewById(R.id.btDelete);
        btDelete.setOnClickListener(this);
        btDelete.setTypeface(iconTypeface);
        btDelete.setText(new String(Character.toChars(Integer
                .parseInt("f00d", 16))));

        TextView btEnter = findViewById(R.id.btEnter);
        btEnter.setOnClickListener(this);
        btEnter.setTypeface(iconTypeface);
        btEnter.setText(new String(Character.toChars(Integer
                .parseInt("f00c", 16))));

        TextView txCat = findViewById(R.id.txCat);
        txCat.setTypeface(bodyTypeface);

        ProgressBar bar = findViewById(R.id.progressBar);
        bar.setMax(MainActivity.levels.get(levelIndex).puzzleCount * 100);
        bar.setProgress(MainActivity.levels.get(levelIndex).solvedCount * 100);
    }

    /**
     * Passes a new d_2 request and the ADMOB_reward string resource to rewardedAd.E; called from
     * onCreate and from F0.
     */
    private void loadRewardAd() {
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().d();
        rewardedAd.E(getString(R.string.ADMOB_reward), adRequest);
    }

    /**
     * Logs the solve, advances and saves the stored progress, then schedules two steps: the
     * progress animation at 100 ms and, at 2000 ms, either startLevel for the next puzzle or
     * advanceLevel after the last one.
     */
    private void onWordSolved() {
        Bundle bundle = new Bundle();
        bundle.putString("level", Integer.toString(levelIndex));
        bundle.putString("level_name", targetWord);
        analytics.logEvent("select_content", bundle);

        // Nothing past the analytics event runs when puzzleIndex is already beyond the puzzle
        // list.
        if (puzzleIndex < MainActivity.levels.get(levelIndex).puzzles.size()) {

            // adCounter counts down on each solve where interstitialAd.b() is true; at 0,
            // interstitialAd.i() runs and the counter resets to 4. Starting from 3, i() first runs
            // on the fourth such solve and then on every fifth.
            if (interstitialAd.b()) {

                if (adCounter > 0)
                    adCounter--;
                else {
                    interstitialAd.i();
                    adCounter = 4;
                }
            }
            // Taken before solvedCount changes, so the animation starts from the old bar position.
            int oldProgress = MainActivity.levels.get(levelIndex).solvedCount * 100;
            MainActivity.levels.get(levelIndex).puzzles.get(puzzleIndex).state = 2;
            // Not the last puzzle: move on and raise solvedCount to the new index if it was lower.
            // Solving puzzle 3 with solvedCount 3 gives puzzleIndex 4 and solvedCount 4, while
            // replaying it with solvedCount 7 leaves 7.
            if (puzzleIndex < MainActivity.levels.get(levelIndex).puzzleCount - 1) {
                puzzleIndex++;
                if (puzzleIndex >= MainActivity.levels.get(levelIndex).solvedCount)
                    MainActivity.levels.get(levelIndex).solvedCount = puzzleIndex;
                MainActivity.levels.get(levelIndex).puzzles.get(puzzleIndex).state = 1;
            } else {
                // Last puzzle: solvedCount fills the bar, and puzzleIndex = puzzleCount tells the
                // 2000 ms step that the level is done.
                MainActivity.levels.get(levelIndex).solvedCount = MainActivity.levels.get(levelIndex).puzzleCount;
                puzzleIndex = MainActivity.levels.get(levelIndex).puzzleCount;
            }

            // Saved at once, before either delayed step runs.
            gameState.saveLevels(MainActivity.levels);


            // Shows the bar and animates it from oldProgress to the new solvedCount × 100; for
            // example, from 300 to 400 after the fourth puzzle.
            new Handler().postDelayed(new ProgressRevealTask(this, oldProgress), 100);

            // The 2000 ms wait covers the 1000 ms bar animation that starts at about 100 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (puzzleIndex < MainActivity.levels.get(levelIndex).puzzleCount) {
                        startLevel();
                    } else {
                        advanceLevel();
                    }
                }
            }, 2000);
        }
    }


    /**
     * From a background thread, when the last row is current, moves each row up one, 250 ms apart.
     * Row 0 takes row 1's letters, text colors and background, and so on down; each source row is
     * then blanked to button_inverse. The old row 0 is overwritten and the last row ends empty.
     * Backgrounds come from the tags checkGuess stores, so rows 1 to the last must already be
     * scored, which holds once the board is full.
     */
    private void shiftRowsUp() {
        new Thread() {
            public void run() {
                // Clamps an out-of-range row index to the last row before the check below.
                if (currentIndex > targetWord.length() - 1)
                    currentIndex = targetWord.length() - 1;
                if (currentIndex == targetWord.length() - 1) {
                    for (int i = 0; i < targetWord.length() - 1; i++) {
                        final int index = i;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Each posted task copies one whole row of length tiles.
                                for (int j = 0; j < targetWord.length(); j++) {
                                    int tileId = index + 1000 + j * 100;
                                    int lowerTileId = index + 1 + 1000 + j * 100;
                                    if (tileId > 0 && lowerTileId > 0) {
                                        TextView tile = findViewById(tileId);
                                        TextView lowerTile = findViewById(lowerTileId);
                                        tile.setText(lowerTile.getText());
                                        tile.setTextColor(lowerTile.getTextColors());
                                        tile.setBackgroundResource((Integer) lowerTile.getTag());
                                        lowerTile.setText("");
                                        lowerTile.setTextColor(getResources().getColor(R.color.aspirinBlue));
                                        lowerTile.setBackgroundResource(R.drawable.button_inverse);
                                    }
                                }
                            }
                        });
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.

                start();
    }


    /**
     * Builds the board for the current puzzle. It resets the input state, loads the word, creates
     * a length × length grid of hidden tiles and a row of input tiles, then fades the grid in and
     * places the first letter. The views get fixed ids, so the previous board's rows and input
     * tiles must already be removed, as celebrate does.
     */
    private void startLevel() {
        TextView txCat = findViewById(R.id.txCat);
        txCat.setText(MainActivity.levels.get(levelIndex).title.toUpperCase());
        txCat.setVisibility(View.VISIBLE);

        LinearLayout llTop = findViewById(R.id.llTop);
        llTop.setVisibility(View.VISIBLE);

        TextView txHints = findViewById(R.id.txHints);
        txHints.setText(Integer.toString(hintsLeft));
        setProgressVisibility(View.GONE);
        setKeyboardVisibility(View.VISIBLE);
        setKeyboardEnabled(true);
        typedInput = "";
        currentIndex = 0;

        // Rebuilt below to length + 1 entries, with index i tracking column i.
        letterStates.clear();
        setInputEnabled(true);
        targetWord = MainActivity.levels.get(levelIndex).puzzles.get(puzzleIndex).text.toUpperCase();
        final int length = targetWord.length();

        // Runs before the board is built, and requestQueue must already exist.
        fetchWordStats(targetWord);

        for (int i = 0; i < length; i++) {
            letterStates.add("");
        }

        // Inserting at 0 shifts the empty entries right, so column 0 starts known; for LINGO the
        // list is L followed by five empty strings.
        letterStates.add(0, targetWord.substring(0, 1));

        // rows get ids 100 + row
        LinearLayout mainTable = findViewById(R.id.llMainBoard);
        for (int i = 0; i < length; i++) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setWeightSum(length);
            row.setId(i + 100);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainTable.addView(row);
        }

        // Later boards wait 500 ms before popping in; the first waits only 10 ms.
        int popInDelay = 500;
        if (firstBoard) {
            firstBoard = false;
            popInDelay = 10;
        }
        // board tiles get ids 1000 + row + column * 100
        for (int i = 0; i < length; i++) {

            final LinearLayout tr = findViewById(i + 100);

            for (int j = 0; j < length; j++) {

                final TextView tile = new TextView(this);
                tile.setText(" ");

                tile.setId(i + 1000 + j * 100);
                tile.setTypeface(bodyTypeface);
                tile.setTextColor(getResources().getColor(R.color.aspirinBlue));
                // Tiles start at alpha 0 and are handed to SessionTracker.popIn below.
                tile.setAlpha(0);
                tile.setGravity(Gravity.CENTER);
                tile.setPadding(1, 1, 1, 1);
                tile.setBackground(getResources().getDrawable(R.drawable.button_inverse));
                // Board tiles are screenWidth / (length + 2) wide and 10 px taller than wide, with
                // text at half the height; 1080 px and a five-letter word give 154 × 164 px tiles
                // with 82 px text.
                int tileSize = (screenWidth / (length + 2));
                int textSize = tileSize + 10;
                tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize / 2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tileSize, textSize);
                params.setMargins(1, 1, 1, 1);
                tile.setLayoutParams(params);
                tr.addView(tile);
            }
        }

        final int finalPopInDelay = popInDelay;
        // Posts popIn for each tile, row by row, with a delay of its position × 50 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int o = 0;
                for (int i = 0; i < length; i++) {
                    for (int j = 0; j < length; j++) {
                        final TextView tile = findViewById(i + 1000 + j * 100);
                        if (tile != null) {
                            o++;
                            final int order = o;
                            new Handler().post(new Runnable() {
                                public void run() {
                                    final int delay = order * 50;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            new SessionTracker(MainGame.this).popIn(tile, delay);
                                        }
                                    });
                                }
                            });

                        } else break;
                    }
                }
            }
        }, finalPopInDelay);

        // Shows letterStates.get(0), the first letter, in tile 1000 (row 0, column 0) after
        // length² × 70 ms, which is 1750 ms for five letters.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (gameState.soundEnabled)
                    soundPlayer.play(soundPlayer.CORRECT);
                TextView tile = findViewById(1000);
                if(tile != null)
                    tile.setText(letterStates.get(0));
            }
        }, length * length * 70);

        // input tiles get ids 2000 + position
        LinearLayout board = findViewById(R.id.llBoard);
        // Keeps the input tile size after the loop; it is the same for every tile, so this value
        // sizes the buttons below.
        int tileSize = 0;
        for (int i = 0; i < length; i++) {

            final TextView tile = new TextView(this);

            tile.setText(" ");
            tile.setId(i + 2000);
            tile.setTypeface(bodyTypeface);
            tile.setTextColor(getResources().getColor(R.color.aspirinBlue));
            tile.setGravity(Gravity.CENTER);
            tile.setPadding(1, 1, 1, 1);
            tile.setBackground(getResources().getDrawable(R.drawable.button_normal));

            // Input tiles are narrower than board tiles at screenWidth / (length + 4); 1080 / 9
            // gives 120 px wide, 130 px tall, with 65 px text.
            tileSize = (screenWidth / (length + 4));
            int textSize = tileSize + 10;

            tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize / 2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tileSize, textSize);
            params.setMargins(1, 1, 1, 1);
            tile.setLayoutParams(params);
            board.addView(tile);
        }

        // Delete, Enter and the hint button take their size from the input tile size; the hint
        // counter text uses a quarter of it.
        TextView button = findViewById(R.id.btDelete);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tileSize / 2));
        ViewGroup.LayoutParams p = button.getLayoutParams();
        p.height = tileSize + 10;
        button.setLayoutParams(p);

        button = findViewById(R.id.btEnter);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tileSize / 2));
        p = button.getLayoutParams();
        p.height = tileSize + 10;
        button.setLayoutParams(p);

        TextView hint = findViewById(R.id.btHint);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tileSize / 2));
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(tileSize, tileSize + 10);
        hint.setLayoutParams(params);

        TextView txHint = findViewById(R.id.txHints);
        txHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tileSize / 4));
        params = new FrameLayout.LayoutParams(tileSize, tileSize + 10);
        txHint.setLayoutParams(params);

    }

    /**
     * Sends a "put" request for the solved word with empty listeners; nothing waits for or reads
     * the result.
     */
    private void sendWordStats(String word) {
        String url = statsUrl.replace("$w", word);
        url = url.replace("$l", gameState.language);
        url = url.replace("$a", "put");
        StringRequest req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(req);
    }

    /**
     * Rounds to the given number of decimal places by scaling with 10^precision; roundTo(1.2567,
     * 2) gives round(125.67) = 126, then 1.26. A negative precision throws
     * IllegalArgumentException.
     */
    public static double roundTo(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();

        long n = (long) Math.pow(10, precision);
        return (double) Math.round(value * n) / n;
    }

    /**
     * Enables or disables Enter, Delete and the hint button only. Letter keys stay clickable, but
     * onClick ignores them while typedInput is full, as it is during a reveal.
     */
    private void setInputEnabled(boolean enabled) {
        TextView button = findViewById(R.id.btEnter);
        button.setEnabled(enabled);
        button = findViewById(R.id.btDelete);
        button.setEnabled(enabled);
        button = findViewById(R.id.btHint);
        button.setEnabled(enabled);
    }

    /**
     * Switches the letter keys between their normal labels and an accent layout. For "pl" and
     * "tr", each key with a mapped accent shows it and every other key is blanked, since
     * accentedChar stays empty. Other languages keep their labels, though the flag still flips.
     * Switching back restores each label from the tag styleKeys stored, so styleKeys must run
     * first.
     */
    private void toggleAccentKeys() {
        if (!accentsOn) {
            // Goes from 'A' to 'Z' inclusive; a name missing from the layout makes getIdentifier
            // return 0 and is skipped.
            for (int i = 'A'; i < 'Z' + 1; i++) {
                String key = "bt" + Character.toString((char) i);
                int keyId = getResources().getIdentifier(key, "id", getPackageName());
                if (keyId > 0) {
                    Button keyButton;
                    String accentedChar = "";

                    if (gameState.language.equals("pl")) {
                        keyButton = findViewById(keyId);
                        if (keyButton.getText().equals("A"))
                            accentedChar = "Ą";
                        else if (keyButton.getText().equals("C"))
                            accentedChar = "Ć";
                        else if (keyButton.getText().equals("E"))
                            accentedChar = "Ę";
                        else if (keyButton.getText().equals("L"))
                            accentedChar = "Ł";
                        else if (keyButton.getText().equals("N"))
                            accentedChar = "Ń";
                        else if (keyButton.getText().equals("O"))
                            accentedChar = "Ó";
                        else if (keyButton.getText().equals("S"))
                            accentedChar = "Ś";
                        else if (keyButton.getText().equals("Z"))
                            accentedChar = "Ż";
                        else if (keyButton.getText().equals("X"))
                            accentedChar = "Ź";
                        else
                            keyButton.setText("");

                        keyButton.setText(accentedChar);
                    } else if (gameState.language.equals("tr")) {
                        keyButton = findViewById(keyId);
                        if (keyButton.getText().equals("O"))
                            accentedChar = "Ğ";
                        else if (keyButton.getText().equals("P"))
                            accentedChar = "Ü";
                        else if (keyButton.getText().equals("K"))
                            accentedChar = "Ş";
                        else if (keyButton.getText().equals("L"))
                            accentedChar = "İ";
                        else if (keyButton.getText().equals("N"))
                            accentedChar = "Ö";
                        else if (keyButton.getText().equals("M"))
                            accentedChar = "Ç";
                        else
                            keyButton.setText("");

                        keyButton.setText(accentedChar);
                    }
                }
            }
            accentsOn = true;
        } else {
            for (int i = 'A'; i < 'Z' + 1; i++) {

                String key = "bt" + Character.toString((char) i);
                int keyId = getResources().getIdentifier(key, "id", getPackageName());
                if (keyId > 0) {
                    Button keyButton = findViewById(keyId);

                    // Restores the label that styleKeys stored in the tag.
                    keyButton.setText(keyButton.getTag().toString());
                }

            }
            accentsOn = false;
        }
    }


    /**
     * Shows a non-cancelable yes/no dialog from dialog_yes_no with its OK panel hidden. Both
     * answers call SessionTracker.track and dismiss; yes also calls rewardedAd.G(). A hint is
     * added only later, in F0, after M0 has set rewardPending.
     */
    private void showHintDialog() {

        final Dialog dialog = new Dialog(this);
        // Reloads into bodyTypeface the same font asset that onCreate loads.
        bodyTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/OpenSans-Regular.ttf");

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yes_no);

        LinearLayout llOkDialog = dialog.findViewById(R.id.llOkDialog);
        llOkDialog.setVisibility(View.GONE);

        Button noButton = dialog.findViewById(R.id.btDialogNo);
        noButton.setTypeface(bodyTypeface);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionTracker st = new SessionTracker(context);
                st.track();
                dialog.dismiss();
            }
        });
        noButton.setText(stringBank.getString(gameState.language, "no"));

        Button yesButton = dialog.findViewById(R.id.btDialogYes);
        yesButton.setText(stringBank.getString(gameState.language, "yes"));
        yesButton.setTypeface(bodyTypeface);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionTracker st = new SessionTracker(context);
                st.track();
                dialog.dismiss();
                rewardedAd.G();
            }
        });


        TextView txDialogQuestion = dialog.findViewById(R.id.txDialogQuestion);
        txDialogQuestion.setTypeface(bodyTypeface);
        txDialogQuestion.setText(stringBank.getString(gameState.language, "free_hint"));

        TextView txCaption = dialog.findViewById(R.id.txDialogCaption);
        txCaption.setTypeface(bodyTypeface);
        txCaption.setText(stringBank.getString(gameState.language, "question"));

        // A transparent window background lets only the layout's own shapes show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


    /**
     * Shows or hides both keyboard containers together.
     */
    private void setKeyboardVisibility(int visibility) {
        RelativeLayout mainKeyboardLayout = findViewById(R.id.flKeyboard);
        mainKeyboardLayout.setVisibility(visibility);

        LinearLayout internalKeyboardLayout = findViewById(R.id.rlIntBoard);
        internalKeyboardLayout.setVisibility(visibility);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Click handler for every control and letter key, dispatched by view id. Control buttons are
     * handled first; any other view counts as a key, is cast to Button, and acts only while the
     * guess is shorter than the word.
     */
    @Override
    public void onClick(View v) {
        TextView btDelete = findViewById(R.id.btDelete);
        TextView btEnter = findViewById(R.id.btEnter);
        TextView btHint = findViewById(R.id.btHint);
        Button shiftButton = findViewById(R.id.btShift);
        Button btVideo = findViewById(R.id.btVideo);
        Button btNext = findViewById(R.id.btNext);

        // The hint button plays its own sound, and only when it reveals a letter.
        if (gameState.soundEnabled && v.getId() != btHint.getId())
            soundPlayer.play(soundPlayer.KEY);

        if (v.getId() == R.id.btBack)
            onBackPressed();
        else if (v.getId() == btEnter.getId() || v.getId() == btDelete.getId() || v.getId() == btHint.getId() || v.getId() == btVideo.getId() || v.getId() == btNext.getId()) {
            if (v.getId() == btEnter.getId())
                checkGuess();
            else if (v.getId() == btDelete.getId()) {
                // Removes the last letter and blanks its input tile, whose position is the new
                // length; "LIN" becomes "LI" and tile 2002 is cleared.
                if (typedInput.length() > 0) {
                    typedInput = typedInput.substring(0, typedInput.length() - 1);
                    int index = typedInput.length();
                    if (index + 2000 > 0) {
                        TextView tile = findViewById(index + 2000);
                        tile.setText("");
                    }
                }
            } else if (v.getId() == btHint.getId() && hintsLeft > 0) {
                // A hint is spent only if some column from 0 to length - 1 is still unknown; with
                // every column known the press does nothing.
                boolean discoverable = false;
                for (int i = 0; i < targetWord.length(); i++) {

                    if (letterStates.get(i).equals("")) {
                        discoverable = true;
                        break;
                    }
                }

                if (discoverable) {
                    if (gameState.soundEnabled)
                        soundPlayer.play(soundPlayer.HINT);

                    hintsLeft--;
                    gameState.hints = hintsLeft;
                    gameState.save();
                    TextView txHint = findViewById(R.id.txHints);
                    txHint.setText(Integer.toString(hintsLeft));

                    // Reveals only the first unknown column, in the current row, and records it so
                    // later rows prefill it.
                    for (int i = 0; i < letterStates.size(); i++) {
                        if (letterStates.get(i).equals("")) {
                            int tileId = currentIndex + 1000 + i * 100;
                            if (tileId > 0) {
                                TextView tile = findViewById(tileId);
                                tile.setText(targetWord.substring(i, i + 1));
                                letterStates.set(i, targetWord.substring(i, i + 1));
                                break;
                            }
                        }
                    }


                }
            } else if (v.getId() == btHint.getId() && hintsLeft == 0 && rewardedAd.D() || v.getId() == btVideo.getId() && rewardedAd.D()) {
                // Reached by the hint button with no hints left or by btVideo, each only when
                // rewardedAd.D() is true; && binds tighter than ||, so these are two separate
                // cases.
                showHintDialog();
            } else if (v.getId() == btNext.getId())
                hideEndLevel();
        } else if (typedInput.length() < targetWord.length()) {
            // Letter keys and shift act only while the guess is incomplete, so a full guess also
            // locks the accent toggle.
            Button button = (Button) v;

            if (v.getId() == shiftButton.getId())
                toggleAccentKeys();
            else {
                // Appends the key's current label, which may be an accented letter or empty, then
                // redraws every input tile from typedInput.
                typedInput += button.getText().toString();
                for (int i = 0; i < targetWord.length(); i++) {
                    int index = i + 2000;
                    if (index > 0) {
                        TextView tile = findViewById(index);
                        if (typedInput.length() > i)
                            tile.setText(typedInput.substring(i, i + 1));
                        else tile.setText("");
                    }
                }
            }
        }
    }

    /**
     * Hides btVideo, as I0 does.
     */
    @Override
    public void z0(int i) {
        Button btVideo = findViewById(R.id.btVideo);
        btVideo.setVisibility(View.GONE);
    }

    @Override
    public void I0() {
        Button btVideo = findViewById(R.id.btVideo);
        btVideo.setVisibility(View.GONE);
    }

    @Override
    public void H0() {

    }

    @Override
    public void N() {
    }

    /**
     * Only records the reward; F0 grants the hint.
     */
    @Override
    public void M0(com.google.android.gms.ads.x.b_2 rewardItem) {
        rewardPending = true;
    }

    @Override
    public void L() {
    }

    /**
     * If M0 has run since the last grant, adds one hint and saves it. Either way it calls
     * loadRewardAd for the next ad, as the closed one is used up.
     */
    @Override
    public void F0() {
        if (rewardPending) {

            rewardPending = false;

            gameState.hints++;
            gameState.save();
            hintsLeft = gameState.hints;
            TextView txHints = findViewById(R.id.txHints);
            txHints.setText(Integer.toString(hintsLeft));
        }
        loadRewardAd();
    }

    /**
     * Shows btVideo; this is the only place it becomes visible.
     */
    @Override
    public void L0() {
        Button btVideo = findViewById(R.id.btVideo);
        btVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the bar and its text together; used by ProgressRevealTask to show them and by
     * startLevel and advanceLevel to hide them.
     */
    final void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
        progressText.setVisibility(visibility);
    }

    /**
     * Qualifying solves left before onWordSolved calls interstitialAd.i(); starts at 3 and resets
     * to 4 after each call.
     */
    int adCounter = 3;

    /**
     * Creates a new interstitialAd with the ADMOB_fullscreen unit id, attaches a listener and
     * sends a request, then also sends a request for the banner in adView. The listener's f()
     * calls this method again, so each f() event replaces interstitialAd and also requests a fresh
     * banner.
     */
    public void loadInterstitial() {
        interstitialAd = new com.google.android.gms.ads.i(this);
        interstitialAd.f(getString(R.string.ADMOB_fullscreen));
        interstitialAd.d(new com.google.android.gms.ads.b_2() {
            @Override
            public void j() {

            }

            @Override
            public void f() {
                super.f();
                loadInterstitial();
            }


        });
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().d();
        interstitialAd.c(adRequest);

        AdView adView = findViewById(R.id.adView);
        adView.b(new com.google.android.gms.ads.d_2.a_2().d());
    }

    /**
     * Setup order matters. GameState, strings, typefaces and the level and puzzle indexes come
     * before initViews. measureScreenWidth comes before styleKeys and startLevel, which size views
     * from screenWidth. requestQueue is created before startLevel, whose fetchWordStats uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);

        context = this;
        analytics = FirebaseAnalytics.getInstance(this);
        gameState = new GameState(this);
        stringBank = new StringTable();
        soundPlayer = new SoundPlayer(this);
        // The "level" and "puzzle" extras pick the starting point and default to 0.
        levelIndex = getIntent().getIntExtra("level", 0);
        puzzleIndex = getIntent().getIntExtra("puzzle", 0);
        bodyTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/OpenSans-Regular.ttf");
        iconTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/fontawesome-webfont.ttf");
        hintsLeft = gameState.hints;

        // The rewardedAd setup and its first loadRewardAd call happen before the views are built.
        rewardedAd = k.a(this);
        rewardedAd.F(this);
        loadRewardAd();

        loadInterstitial();

        initViews();
        measureScreenWidth();
        styleKeys();

        // Set again here so the first board gets the short pop-in delay.
        firstBoard = true;
        requestQueue = Volley.newRequestQueue(this);
        startLevel();

        ShareLinkContent.Builder content = new ShareLinkContent.Builder();
        content.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.melsavo.lingothemes2"));
        content.build();

        // get device dimensions
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        float density = metrics.density;
        int width = metrics.widthPixels;
        int realHeight = metrics.heightPixels + getNavigationBarHeight();
        double aspectRatio = roundTo((double) realHeight / metrics.widthPixels, 2);
        double aspectRatioTarget = roundTo(1.3333333730697632, 2);
        // Hides the banner on screens at most 500 px tall.
        if (metrics.heightPixels <= 500) {
            AdView adsLayout = findViewById(R.id.adView);
            adsLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Calls SessionTracker.track each time the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker st = new SessionTracker(MainGame.this);
        st.track();
    }

    /**
     * Wires up and sizes the letter keys found as "bt" + A–Z, skipping any id the layout lacks,
     * and stores each original label in its tag for toggleAccentKeys. Keys are screenWidth / 10.5
     * wide; for example, 1080 px gives 102 × 112 px keys with 56 px text.
     */
    public void styleKeys() {
        int targetWidth = 0;
        int targetHeight = 0;
        for (int i = 'A'; i < 'Z' + 1; i++) {
            String key = "bt" + Character.toString((char) i);

            int keyId = getResources().getIdentifier(key, "id", getPackageName());


            if (keyId > 0) {
                Button keyButton = findViewById(keyId);
                keyButton.setTextColor(-14606272);
                keyButton.setOnClickListener(this);
                keyButton.setTag(keyButton.getText());
                ViewGroup.LayoutParams p = keyButton.getLayoutParams();
                targetWidth = (int) (screenWidth / 10.5);
                targetHeight = (targetWidth + 10);
                p.width = targetWidth;
                p.height = targetHeight;
                keyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (targetHeight / 2));
                keyButton.setTypeface(bodyTypeface);
                keyButton.setLayoutParams(p);

            }

        }

        // If present, the shift key is blanked, made transparent and visible, and sized two units
        // of screenWidth / 11 wide and as tall as the letter keys; 1080 px gives 196 × 112 px.
        // With no letter keys found, targetHeight stays 0.
        int shiftKeyId = getResources().getIdentifier("btShift", "id", getPackageName());
        if (shiftKeyId > 0) {
            Button shiftButton = findViewById(shiftKeyId);
            shiftButton.setText("");
            shiftButton.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams p = shiftButton.getLayoutParams();
            p.width = (screenWidth / 11 * 2);
            p.height = targetHeight;
            shiftButton.setLayoutParams(p);
            shiftButton.setTypeface(bodyTypeface);
            shiftButton.setVisibility(View.VISIBLE);
        }
    }

}
