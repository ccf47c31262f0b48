/*
 * Lists the game's levels from the shared MainActivity.levels list and opens the one the user
 * picks. onResume rebuilds a LevelAdapter over that list and sets a click listener. The listener
 * shows a locked-level dialog for entries with status 0 and otherwise starts PuzzleSelect with the
 * position as the "level" extra. onCreate loads the fonts, GameState, StringTable and SoundPlayer
 * and sets up the title and icon back button, so these exist before the listener uses them.
 */
package com.melsavo.lingothemes2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LevelSelect extends AppCompatActivity implements View.OnClickListener {

    Typeface bodyTypeface;
    Typeface iconTypeface;
    private LevelAdapter levelAdapter;
    GameState gameState;
    StringTable strings;
    SoundPlayer soundPlayer;


    public void showLockedDialog() {
        AlertDialogHelper adh = new AlertDialogHelper();
        adh.show(this, strings.getString(gameState.language, "level_locked"), strings.getString(gameState.language, "info"), 1);
    }

    /**
     * The list position is passed unchanged, so PuzzleSelect receives the same index into
     * MainActivity.levels that was clicked here.
     */
    public void openLevel(int whichIndex) {
        Intent intent = new Intent(this, PuzzleSelect.class);
        intent.putExtra("level", whichIndex);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (gameState.soundEnabled) soundPlayer.play(SoundPlayer.CLICK);
        switch (view.getId()) {
            case R.id.btBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_select);

        bodyTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        iconTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        gameState = new GameState(this);
        strings = new StringTable();
        soundPlayer = new SoundPlayer(this);

        TextView txSelectLevel = findViewById(R.id.txSelectLevel);
        txSelectLevel.setTypeface(bodyTypeface);
        txSelectLevel.setText(strings.getString(gameState.language, "select_level"));

        Button btBack = findViewById(R.id.btBack);
        btBack.setOnClickListener(this);
        btBack.setTypeface(iconTypeface);
        String unicodeChar = "f104"; // little left arrow
        String arrowIcon = new String(Character.toChars(Integer.parseInt(unicodeChar, 16)));
        btBack.setText(arrowIcon);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SessionTracker sessionTracker = new SessionTracker(this);
        sessionTracker.track();

        // Because the adapter is rebuilt on every resume, any changes made to MainActivity.levels
        // while another screen was in front appear when this screen returns.
        levelAdapter = new LevelAdapter(this, MainActivity.levels);

        ListView listView = findViewById(R.id.lvLevels);
        listView.setAdapter(levelAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
                if (gameState.soundEnabled)
                    soundPlayer.play(SoundPlayer.CLICK);

                LevelInfo level = MainActivity.levels.get(position);
                // Status 0 is the only value treated as locked; any other status, such as 1 or 2,
                // opens the level.
                if (level.status == 0) {
                    showLockedDialog();
                } else {
                    openLevel(position);
                }
            }
        });
    }

}
