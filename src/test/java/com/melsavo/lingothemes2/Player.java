package com.melsavo.lingothemes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Drives the app as a player would: launches, taps, and lets the game's threads and delayed
 * handlers run in real time while the main looper's clock follows.
 */
class Player {

    static MainActivity launchHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(100);
        return home;
    }

    /** The screen that the last tap started, created and resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, startedIntent(from, screen)).setup().get();
    }

    static Intent startedIntent(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a row's view, as the list's adapter builds it. */
    static String rowText(Activity screen, int listId, int position, int id) {
        ListView list = screen.findViewById(listId);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Home, level list, puzzle list: the intent that opens MainGame on that puzzle. */
    static Intent puzzleIntent(MainActivity home, int level, int puzzle) {
        tap(home, R.id.btStart);
        LevelSelect levels = follow(home, LevelSelect.class);
        tapRow(levels, R.id.lvLevels, level);
        PuzzleSelect puzzles = follow(levels, PuzzleSelect.class);
        tapRow(puzzles, R.id.lvPuzzles, puzzle);
        return startedIntent(puzzles, MainGame.class);
    }

    static MainGame openGame(MainActivity home, int level, int puzzle) {
        MainGame game = Robolectric.buildActivity(MainGame.class, puzzleIntent(home, level, puzzle)).setup().get();
        pass(100);
        return game;
    }

    /** Taps the letter keys A-Z of the word. */
    static void type(MainGame game, String letters) {
        for (char c : letters.toCharArray()) {
            tap(game, game.getResources().getIdentifier("bt" + c, "id", game.getPackageName()));
        }
    }

    /** Enters a wrong guess and waits until the keys take input again. */
    static void guess(MainGame game, String letters) {
        type(game, letters);
        tap(game, R.id.btEnter);
        waitUntil(() -> game.findViewById(R.id.btEnter).isEnabled());
        pass(100);
    }

    /** Types the word, enters it and waits until the next board or the level's end panel. */
    static void solve(MainGame game) {
        int puzzle = game.puzzleIndex;
        type(game, game.targetWord);
        tap(game, R.id.btEnter);
        waitUntil(() -> game.findViewById(R.id.llEndLevel).getVisibility() == View.VISIBLE
                || game.puzzleIndex != puzzle && game.findViewById(1000) != null);
        pass(100);
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pass(25);
        }
    }

    /** Real time for the game's threads, the same time on the main looper's clock. */
    static void pass(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
