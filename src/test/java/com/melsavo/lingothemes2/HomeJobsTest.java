/*
 * Robolectric tests of the home screen and the screens it opens, other than the game: first-launch
 * setup and restore, language choice by locale, sound switching, help, the level and puzzle lists,
 * settings, the hint shop, and the language rebuild on resume. Each test launches home through
 * Player and checks texts, started intents, dialogs, sounds, and saved GameState. The billing
 * stub, the static price list and the default locale are shared by all tests, so they are reset
 * after each one.
 */
package com.melsavo.lingothemes2;

import static com.melsavo.lingothemes2.Player.follow;
import static com.melsavo.lingothemes2.Player.launchHome;
import static com.melsavo.lingothemes2.Player.pass;
import static com.melsavo.lingothemes2.Player.rowText;
import static com.melsavo.lingothemes2.Player.startedIntent;
import static com.melsavo.lingothemes2.Player.tap;
import static com.melsavo.lingothemes2.Player.tapRow;
import static com.melsavo.lingothemes2.Player.text;
import static com.melsavo.lingothemes2.Player.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The jobs of the home screen and the screens it opens, other than the game. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Gives the expected text for a key in a language, so help and dialog texts are compared with
     * the same table the app reads.
     */
    final StringTable strings = new StringTable();
    Locale locale;

    @Before
    public void rememberLocale() {
        // Kept so the teardown can restore the JVM-wide locale that some tests change.
        locale = Locale.getDefault();
    }

    @After
    public void unpaidStoreAndLocaleBack() {
        // The billing stub and skuPrices are static, so they are cleared to keep one test's store
        // data out of the next.
        IInAppBillingService.Stub.reset();
        MainActivity.skuPrices.clear();
        Locale.setDefault(locale);
    }

    /**
     * Collects a level's puzzle words in stored order.
     */
    static ArrayList<String> words(LevelInfo level) {
        ArrayList<String> words = new ArrayList<>();
        for (Puzzle puzzle : level.puzzles) words.add(puzzle.text);
        return words;
    }

    @Test
    public void firstLaunchBuildsTheLevelsAndASecondLaunchRestoresThem() {
        MainActivity home = launchHome();
        GameState saved = new GameState(home);
        assertEquals("en", saved.language);
        ArrayList<LevelInfo> levels = saved.loadLevels();
        assertEquals(3, levels.size());
        assertEquals("Animals", levels.get(0).title);
        assertEquals(Arrays.asList("level", "horse", "tiger", "rabbit"), words(levels.get(0)));
        ArrayList<String> food = words(levels.get(1));
        // The food words are compared after sorting, so their stored order is not checked.
        Collections.sort(food);
        assertEquals(Arrays.asList("apple", "bread", "butter", "cheese"), food);
        // On a first launch only level 0 and its first puzzle are open.
        assertEquals(1, levels.get(0).status);
        assertEquals(0, levels.get(1).status);
        assertEquals(1, levels.get(0).puzzles.get(0).state);
        assertEquals(0, levels.get(0).puzzles.get(1).state);
        assertEquals(0, levels.get(1).puzzles.get(0).state);
        assertEquals("Progress: 0.00%", text(home, R.id.txProgress));
        assertEquals("Hints: 10", text(home, R.id.txHints));

        levels.get(0).puzzles.get(0).state = 2;
        levels.get(0).solvedCount = 1;
        saved.saveLevels(levels);
        MainActivity again = launchHome();
        assertEquals(2, MainActivity.levels.get(0).puzzles.get(0).state);
        assertEquals(words(levels.get(1)), words(MainActivity.levels.get(1)));
        // One solved puzzle out of twelve in all shows as 8.33%. The second launch also keeps the
        // saved puzzle state and word order.
        assertEquals("Progress: 8.33%", text(again, R.id.txProgress));
    }

    @Test
    public void firstLaunchPicksPolishByLocaleAndEnglishForOtherLocales() {
        Locale.setDefault(new Locale("pl", "PL"));
        MainActivity home = launchHome();
        GameState saved = new GameState(home);
        assertEquals("pl", saved.language);
        assertEquals("Zwierzęta", MainActivity.levels.get(0).title);
        assertEquals("źrebię", MainActivity.levels.get(0).puzzles.get(0).text);
        assertEquals("Podp.: 10", text(home, R.id.txHints));

        // Clearing the language and the levels makes the next launch choose again. A German locale
        // then falls back to English.
        saved.language = "";
        saved.save();
        saved.saveLevels(new ArrayList<LevelInfo>());
        Locale.setDefault(Locale.GERMANY);
        launchHome();
        assertEquals("en", new GameState(home).language);
        assertEquals("Animals", MainActivity.levels.get(0).title);
    }

    @Test
    public void soundButtonSwitchesAndSavesTheFlagAndClicksSoundOnlyWhileOn() {
        MainActivity home = launchHome();
        ShadowSoundPool pool = shadowOf(home.soundPlayer.soundPool);
        Button sound = home.findViewById(R.id.btSound);

        // The click sounds on this tap, while sound is still on. The tap then switches sound off
        // and saves the flag.
        sound.performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.click));
        assertEquals(R.drawable.button_sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        assertFalse(new GameState(home).soundEnabled);

        pool.clearPlayed();
        tap(home, R.id.btHelp);
        // With sound off, tapping help plays no click.
        assertFalse(pool.wasResourcePlayed(R.raw.click));

        sound.performClick();
        assertEquals(R.drawable.button_sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
        assertTrue(new GameState(home).soundEnabled);
    }

    @Test
    public void helpShowsHowToPlayInTheLanguageAndBackReturns() {
        MainActivity home = launchHome();
        tap(home, R.id.btHelp);
        HelpActivity help = follow(home, HelpActivity.class);
        int[] views = {R.id.txHelpTitle, R.id.txIntro, R.id.txRed, R.id.txGreen, R.id.txOrange, R.id.txOutro};
        String[] keys = {"how_to_play", "how_to_play_intro", "how_to_play_red", "how_to_play_green",
                "how_to_play_orange", "how_to_play_outro"};
        for (int i = 0; i < views.length; i++) {
            // Each help view must show the English text for its key.
            assertEquals(strings.getString("en", keys[i]), text(help, views[i]));
        }
        tap(help, R.id.btBack);
        assertTrue(help.isFinishing());
    }

    @Test
    public void levelListShowsEveryLevelAndOpensOnlyUnlockedOnes() {
        MainActivity home = launchHome();
        tap(home, R.id.btStart);
        LevelSelect select = follow(home, LevelSelect.class);
        assertEquals("Select level", text(select, R.id.txSelectLevel));
        ListView list = select.findViewById(R.id.lvLevels);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Animals", rowText(select, R.id.lvLevels, 0, R.id.txLevelName));
        // The first level starts unlocked with 0.00% progress, and the third starts locked.
        assertEquals("Unlocked", rowText(select, R.id.lvLevels, 0, R.id.txLevelStatus));
        assertEquals("0.00%", rowText(select, R.id.lvLevels, 0, R.id.txProgress));
        ImageView image = list.getAdapter().getView(0, null, list).findViewById(R.id.txLevelImage);
        assertEquals(R.drawable.level_animals, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Locked", rowText(select, R.id.lvLevels, 2, R.id.txLevelStatus));

        // Tapping a locked level shows the OK dialog and starts no screen. OK closes it.
        tapRow(select, R.id.lvLevels, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Level locked.", ((TextView) dialog.findViewById(R.id.txDialogQuestion)).getText().toString());
        assertNull(shadowOf(select).getNextStartedActivity());
        dialog.findViewById(R.id.btDialogOk).performClick();
        assertFalse(dialog.isShowing());

        tapRow(select, R.id.lvLevels, 0);
        // The unlocked level opens the puzzle list with its index in the "level" extra.
        assertEquals(0, startedIntent(select, PuzzleSelect.class).getIntExtra("level", -1));
    }

    @Test
    public void puzzleListShowsStatesAndStartsOnlyOpenPuzzles() {
        MainActivity home = launchHome();
        tap(home, R.id.btStart);
        LevelSelect select = follow(home, LevelSelect.class);
        tapRow(select, R.id.lvLevels, 0);
        PuzzleSelect puzzles = follow(select, PuzzleSelect.class);
        assertEquals("Select puzzle", text(puzzles, R.id.txSelectPuzzle));
        assertEquals(4, ((ListView) puzzles.findViewById(R.id.lvPuzzles)).getAdapter().getCount());
        assertEquals("Puzzle no1", rowText(puzzles, R.id.lvPuzzles, 0, R.id.txPuzzleNr));
        // The first puzzle is open ("Not solved") and the second is locked.
        assertEquals("Not solved", rowText(puzzles, R.id.lvPuzzles, 0, R.id.txPuzzleStatus));
        assertEquals("Locked", rowText(puzzles, R.id.lvPuzzles, 1, R.id.txPuzzleStatus));

        tapRow(puzzles, R.id.lvPuzzles, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Puzzle locked.", ((TextView) dialog.findViewById(R.id.txDialogQuestion)).getText().toString());
        assertNull(shadowOf(puzzles).getNextStartedActivity());

        tapRow(puzzles, R.id.lvPuzzles, 0);
        Intent game = startedIntent(puzzles, MainGame.class);
        assertEquals(0, game.getIntExtra("level", -1));
        // Only the open puzzle starts the game, with level and puzzle indexes as extras.
        assertEquals(0, game.getIntExtra("puzzle", -1));
    }

    @Test
    public void settingsShowTitlesInTheLanguageAndFlipTheSavedSoundFlag() {
        MainActivity home = launchHome();
        Button settingsButton = home.findViewById(R.id.btSettings);
        // The button is hidden, but performClick still runs its listener and opens settings.
        assertEquals(View.GONE, settingsButton.getVisibility());
        settingsButton.performClick();
        SettingsScreen settings = follow(home, SettingsScreen.class);
        assertEquals("SETTINGS", text(settings, R.id.txSettingsTitle));
        assertEquals("Sound", text(settings, R.id.txSoundTitle));

        assertEquals("\uf028", text(settings, R.id.btSound));

        // Each tap flips the saved sound flag and swaps the button's glyph between the two values
        // checked here.
        tap(settings, R.id.btSound);
        assertFalse(new GameState(settings).soundEnabled);
        assertEquals("\uf026", text(settings, R.id.btSound));
        tap(settings, R.id.btSound);
        assertTrue(new GameState(settings).soundEnabled);
        assertEquals("\uf028", text(settings, R.id.btSound));
        tap(settings, R.id.btBack);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void hintShopListsTheStorePricesAndABoughtItemAddsSavedHints() {
        MainActivity unpaid = launchHome();
        pass(300);
        // With no store prices, the add button stays hidden.
        assertEquals(View.GONE, unpaid.findViewById(R.id.btAdd).getVisibility());

        IInAppBillingService.Stub.setSkuDetails(new ArrayList<>(Arrays.asList(
                "{\"productId\":\"sku_10_hints\",\"price\":\"$0.99\"}",
                "{\"productId\":\"sku_25_hints\",\"price\":\"$1.99\"}")));
        MainActivity home = launchHome();
        waitUntil(() -> home.findViewById(R.id.btAdd).getVisibility() == View.VISIBLE);
        tap(home, R.id.btAdd);
        HintShopActivity shop = follow(home, HintShopActivity.class);
        assertEquals("10 hints", text(shop, R.id.txItem1));
        assertEquals("$0.99", text(shop, R.id.txItemPrice1));
        assertEquals("$1.99", text(shop, R.id.txItemPrice2));
        // Two prices were loaded, so the third item row is hidden.
        assertEquals(View.GONE, shop.findViewById(R.id.txItem3).getVisibility());

        tap(shop, R.id.txItemPrice1);
        // Without a buy intent from the store, tapping a price sends no purchase request.
        assertNull(shadowOf(shop).getLastIntentSenderRequest());
        IInAppBillingService.Stub.setBuyIntent(
                PendingIntent.getActivity(shop, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        tap(shop, R.id.txItemPrice1);
        assertEquals(1001, shadowOf(shop).getLastIntentSenderRequest().requestCode);

        Intent purchase = new Intent().putExtra("INAPP_PURCHASE_DATA",
                "{\"productId\":\"sku_10_hints\",\"purchaseToken\":\"token-1\"}");
        // A purchase of sku_10_hints adds 10 hints to the saved 10, and its token is consumed.
        shadowOf(shop).callOnActivityResult(1001, Activity.RESULT_OK, purchase);
        pass(50);
        assertEquals(20, new GameState(shop).hints);
        assertEquals(Arrays.asList("token-1"), IInAppBillingService.Stub.consumedTokens());
    }

    @Test
    public void resumeRebuildsTheLevelsOnceWhenTheSavedLanguageChanged() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GameState saved = new GameState(controller.get());
        saved.language = "pl";
        saved.save();
        // Resuming after the saved language changed rebuilds the levels in Polish and saves them
        // with that language.
        controller.pause().resume();
        assertEquals("Zwierzęta", MainActivity.levels.get(0).title);
        assertEquals("źrebię", MainActivity.levels.get(0).puzzles.get(0).text);
        assertEquals("pl", new GameState(controller.get()).loadLevels().get(0).language);

        MainActivity.levels.get(0).puzzles.get(0).state = 2;
        // With the language unchanged, a second resume keeps the in-memory levels, so the solved
        // state set here stays.
        controller.pause().resume();
        assertEquals(2, MainActivity.levels.get(0).puzzles.get(0).state);
    }
}
