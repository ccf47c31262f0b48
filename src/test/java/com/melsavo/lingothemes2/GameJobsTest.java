/*
 * Robolectric tests of the game screen. Each test starts at the home screen through Player's
 * helpers, opens a puzzle, then types, guesses or taps and waits on the main looper. They check
 * the board tiles, the typed input, the sounds played, the dialogs, and what GameState has saved.
 * Helpers here find board tiles by computed ids, open a level's last puzzle, and read the saved
 * state.
 */
package com.melsavo.lingothemes2;

import static com.melsavo.lingothemes2.Player.follow;
import static com.melsavo.lingothemes2.Player.guess;
import static com.melsavo.lingothemes2.Player.launchHome;
import static com.melsavo.lingothemes2.Player.openGame;
import static com.melsavo.lingothemes2.Player.pass;
import static com.melsavo.lingothemes2.Player.puzzleIntent;
import static com.melsavo.lingothemes2.Player.rowText;
import static com.melsavo.lingothemes2.Player.solve;
import static com.melsavo.lingothemes2.Player.tap;
import static com.melsavo.lingothemes2.Player.text;
import static com.melsavo.lingothemes2.Player.type;
import static com.melsavo.lingothemes2.Player.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import stats.StatsServer;

/** The jobs of the game screen, each reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * The tile at a given row and column has id 1000 + row + 100 × column. For example, row 1,
     * column 2 is 1201.
     */
    static String tile(MainGame game, int row, int column) {
        return text(game, 1000 + row + column * 100);
    }

    /**
     * The tag holds the drawable id the tile was marked with, which the assertions compare against
     * R.drawable ids.
     */
    static Object tileTag(MainGame game, int row, int column) {
        return game.findViewById(1000 + row + column * 100).getTag();
    }

    /**
     * A new GameState reads the preferences as they are now, so it sees whatever the game has
     * saved.
     */
    static GameState saved(MainGame game) {
        return new GameState(game);
    }

    /** Marks the level's puzzles before the last one solved, as the game does, and opens the last. */
    static MainGame openLastPuzzle(MainActivity home, int level) {
        // Only the shared in-memory MainActivity.levels entry is changed. For a level of four
        // puzzles, puzzles 0 to 2 become solved, puzzle 3 becomes open, solvedCount becomes 3, and
        // puzzle 3 is opened.
        LevelInfo info = MainActivity.levels.get(level);
        info.status = 1;
        for (int p = 0; p < info.puzzles.size() - 1; p++) info.puzzles.get(p).state = 2;
        info.puzzles.get(info.puzzles.size() - 1).state = 1;
        info.solvedCount = info.puzzles.size() - 1;
        return openGame(home, level, info.puzzles.size() - 1);
    }

    @Test
    public void guessesAreScoredTileByTileAndTheRightWordOpensTheNextPuzzle() {
        MainActivity home = launchHome();
        MainGame game = openGame(home, 0, 0);
        assertEquals("LEVEL", game.targetWord);
        assertEquals("ANIMALS", text(game, R.id.txCat));
        ViewGroup board = game.findViewById(R.id.llMainBoard);
        assertEquals(5, board.getChildCount());
        assertEquals(5, ((ViewGroup) board.getChildAt(4)).getChildCount());
        // The first letter of the target word appears on row 0 only after this wait.
        pass(1800);
        assertEquals("L", tile(game, 0, 0));

        type(game, "EELL");
        // Enter with four letters leaves the button enabled, and the input is kept for more
        // typing.
        tap(game, R.id.btEnter);
        assertTrue(game.findViewById(R.id.btEnter).isEnabled());
        // Only five letters are kept, so the X is dropped.
        type(game, "SX");
        assertEquals("EELLS", game.typedInput);
        tap(game, R.id.btDelete);
        assertEquals("EELL", game.typedInput);
        assertEquals("", text(game, 2004));

        guess(game, "S");
        // Guess EELLS against LEVEL. E and the two L's occur in the word but at other places, so
        // they get button_exists. The E in column 1 matches, so it gets button_ok. S does not
        // occur, so it gets button_red.
        Object[] marks = {R.drawable.button_exists, R.drawable.button_ok, R.drawable.button_exists,
                R.drawable.button_exists, R.drawable.button_red};
        for (int column = 0; column < 5; column++) assertEquals(marks[column], tileTag(game, 0, column));
        // Row 1 starts with the letters known so far: L in column 0 and the confirmed E in column
        // 1, with a space where a letter is still unknown.
        assertEquals("L", tile(game, 1, 0));
        assertEquals("E", tile(game, 1, 1));
        assertEquals(" ", tile(game, 1, 2));

        ShadowSoundPool sounds = shadowOf(game.soundPlayer.soundPool);
        type(game, "LEVEL");
        tap(game, R.id.btEnter);
        // The flash sound marks the right word. Enter is disabled until the next puzzle is loaded.
        waitUntil(() -> sounds.wasResourcePlayed(R.raw.flash));
        assertFalse(game.findViewById(R.id.btEnter).isEnabled());
        // Waits until the next puzzle's index is set and its board tiles exist again.
        waitUntil(() -> game.puzzleIndex == 1 && game.findViewById(1000) != null);
        pass(100);
        LevelInfo level = saved(game).loadLevels().get(0);
        assertEquals(2, level.puzzles.get(0).state);
        assertEquals(1, level.puzzles.get(1).state);
        assertEquals(1, level.solvedCount);
        assertEquals(100, game.progressBar.getProgress());
        assertEquals(2, game.adCounter);
        assertEquals("HORSE", game.targetWord);
        assertEquals(0, game.currentIndex);

        tap(home, R.id.btStart);
        LevelSelect select = follow(home, LevelSelect.class);
        // One of level 0's four puzzles is solved, which the level list shows as 25.00%.
        assertEquals("25.00%", rowText(select, R.id.lvLevels, 0, R.id.txProgress));
    }

    @Test
    public void aWrongGuessOnTheLastRowShiftsTheBoardUp() {
        MainGame game = openGame(launchHome(), 0, 0);
        // Four wrong guesses fill rows 0 to 3, so the fifth guess goes on row 4, the last one.
        for (String word : new String[] {"ROBOT", "SHIRT", "MOUSE", "TABLE"}) guess(game, word);
        assertEquals(4, game.currentIndex);
        guess(game, "DRINK");
        pass(1100);
        // After the shift, DRINK sits on row 3, TABLE on row 2, and row 4 restarts with only the
        // known first letter.
        assertEquals(4, game.currentIndex);
        assertEquals("T", tile(game, 2, 0));
        assertEquals("D", tile(game, 3, 0));
        assertEquals("K", tile(game, 3, 4));
        assertEquals("L", tile(game, 4, 0));
        assertEquals("", tile(game, 4, 1));
    }

    @Test
    public void solvingALevelsLastPuzzleUnlocksTheNextLevelWithThreeSavedHints() {
        MainActivity home = launchHome();
        MainGame game = openLastPuzzle(home, 0);
        solve(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.llEndLevel).getVisibility());
        assertEquals("Level completed.", text(game, R.id.txEndLevel));
        assertEquals("You get 3 hints!", text(game, R.id.txEndLevelBonus));
        GameState saved = saved(game);
        // Ten starting hints plus the three-hint bonus gives 13 saved hints.
        assertEquals(13, saved.hints);
        ArrayList<LevelInfo> levels = saved.loadLevels();
        assertEquals(2, levels.get(0).status);
        assertEquals(1, levels.get(1).status);
        assertEquals(1, levels.get(1).puzzles.get(0).state);

        tap(game, R.id.btNext);
        assertEquals(View.GONE, game.findViewById(R.id.llEndLevel).getVisibility());
        assertEquals("FOOD", text(game, R.id.txCat));
        // The next level's first puzzle is loaded, and its saved text upper-cased becomes the
        // target word.
        assertEquals(levels.get(1).puzzles.get(0).text.toUpperCase(), game.targetWord);
    }

    @Test
    public void solvingTheLastLevelShowsTheSolvedAllPanelWithoutNext() {
        MainActivity home = launchHome();
        // Level 2 is the last of the three, so no level follows it.
        MainGame game = openLastPuzzle(home, 2);
        solve(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.llEndLevel).getVisibility());
        assertEquals("You solved all the puzzles!", text(game, R.id.txEndLevel));
        assertEquals(View.GONE, game.findViewById(R.id.btNext).getVisibility());
        assertEquals(2, saved(game).loadLevels().get(2).status);
    }

    @Test
    public void aHintShowsTheNextUnknownLetterAndCostsOneSavedHint() {
        MainActivity home = launchHome();
        MainGame game = openGame(home, 0, 0);
        tap(game, R.id.btHint);
        // L is already shown, so the hint reveals the next letter, the E in column 1.
        assertEquals("E", tile(game, 0, 1));
        assertEquals("9", text(game, R.id.txHints));
        assertEquals(9, saved(game).hints);

        GameState state = saved(game);
        state.hints = 0;
        state.save();
        // The activity is only created, and with zero saved hints a hint tap opens no dialog and
        // reveals nothing.
        MainGame noAd = Robolectric.buildActivity(MainGame.class, puzzleIntent(home, 0, 0)).create().get();
        tap(noAd, R.id.btHint);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(" ", tile(noAd, 0, 1));
        assertEquals(0, saved(noAd).hints);
    }

    @Test
    public void aWatchedVideoGivesOneSavedHintAndNoGivesNone() {
        MainActivity home = launchHome();
        GameState state = new GameState(home);
        state.hints = 0;
        state.save();
        MainGame game = openGame(home, 0, 0);
        assertEquals(View.VISIBLE, game.findViewById(R.id.btVideo).getVisibility());

        // With no hints left, tapping hint offers a free hint. Answering No closes the dialog and
        // leaves the count at 0.
        tap(game, R.id.btHint);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(new StringTable().getString("en", "free_hint"),
                ((TextView) dialog.findViewById(R.id.txDialogQuestion)).getText().toString());
        dialog.findViewById(R.id.btDialogNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, saved(game).hints);

        tap(game, R.id.btVideo);
        // Accepting the video offer saves one hint, updates the counter, and the video button
        // stays shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialogYes).performClick();
        assertEquals(1, saved(game).hints);
        assertEquals("1", text(game, R.id.txHints));
        pass(50);
        assertEquals(View.VISIBLE, game.findViewById(R.id.btVideo).getVisibility());
    }

    @Test
    public void shiftShowsPolishAccentKeysThatTypeAndShiftAgainRestoresTheLetters() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so the finally block restores it for the tests that
        // follow.
        Locale.setDefault(new Locale("pl", "PL"));
        try {
            MainGame game = openGame(launchHome(), 0, 0);
            tap(game, R.id.btShift);
            assertEquals("Ą", text(game, R.id.btA));
            assertEquals("Ź", text(game, R.id.btX));
            // In shift mode, a key with no accented form shows empty text.
            assertEquals("", text(game, R.id.btB));
            tap(game, R.id.btX);
            assertEquals("Ź", game.typedInput);
            assertEquals("Ź", text(game, 2000));
            tap(game, R.id.btShift);
            assertEquals("A", text(game, R.id.btA));
            assertEquals("B", text(game, R.id.btB));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Opens the puzzle from the puzzle list with wordStat marked unset, and waits for get's answer. */
    static MainGame startWithStat(MainActivity home, int expected) {
        ActivityController<MainGame> controller =
                Robolectric.buildActivity(MainGame.class, puzzleIntent(home, 0, 0));
        // Set before setup so that the waitUntil below sees the value change once the statistics
        // answer arrives.
        controller.get().wordStat = -1;
        MainGame game = controller.setup().get();
        waitUntil(() -> game.wordStat == expected);
        return game;
    }

    @Test
    public void wordStatisticsAreFetchedAtEachStartAndSentWhenSolved() throws Exception {
        StatsServer server = new StatsServer();
        server.start();
        // HTTP requests go through the local StatsServer as a proxy. The properties are JVM-wide
        // and are cleared in the finally block.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            MainActivity home = launchHome();
            MainGame game = startWithStat(home, 0);
            assertEquals("LEVEL", game.targetWord);
            solve(game);
            // After the word is solved, the next start reads 1 for it. Once the server is stopped,
            // a start reads 0.
            startWithStat(home, 1);

            server.stop();
            startWithStat(home, 0);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void adsAndAnalyticsRunAndBackOnHomeGoesOn() {
        ShadowLog.clear();
        MainActivity home = launchHome();
        assertTrue(logged("app_open"));
        assertTrue(logged("MainActivity"));

        MainGame game = openGame(home, 0, 0);
        assertEquals(View.GONE, game.findViewById(R.id.adView).getVisibility());
        // Reset so the count reflects only the solve below, which ends at 4.
        game.adCounter = 0;
        solve(game);
        assertEquals(4, game.adCounter);
        assertTrue(logged("select_content"));

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Scans the log lines under the FirebaseAnalytics tag for the given text.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
