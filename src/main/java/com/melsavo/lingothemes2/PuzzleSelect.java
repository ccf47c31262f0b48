/*
 * Lists the puzzles of one level, whose position in MainActivity.levels arrives in the level
 * extra, defaulting to 0. The list adapter is rebuilt in each onResume, so states changed during a
 * game show on return. Tapping a puzzle whose state is 0 shows a localized locked notice; any
 * other state starts MainGame with the puzzle and level positions.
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

public class PuzzleSelect extends AppCompatActivity implements View.OnClickListener {
    SoundPlayer soundPlayer;
    Typeface fontText,fontIcons;
    GameState prefs;
    StringTable strings;
    int levelIndex;
    private PuzzleAdapter puzzleAdapter;

    private void showLockedMessage(){
        AlertDialogHelper alertHelper = new AlertDialogHelper();
        String title = strings.getString(prefs.language,"info");
        String text = strings.getString(prefs.language,"puzzle_locked");
        alertHelper.show(this,text,title,1);
    }

    /**
     * Passes positions, not the puzzle itself, as the puzzle and level extras.
     */
    private void openPuzzle(int puzzleIndex){
        Intent intent = new Intent(this,MainGame.class);
        intent.putExtra("puzzle",puzzleIndex);
        intent.putExtra("level",levelIndex);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (prefs.soundEnabled) soundPlayer.play(SoundPlayer.CLICK);
        switch (v.getId()){
            case R.id.btBack: onBackPressed(); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_select);
        Intent intent = getIntent();
        levelIndex = intent.getIntExtra("level",0);
        fontText = Typeface.createFromAsset(this.getAssets(),"fonts/OpenSans-Regular.ttf");
        fontIcons = Typeface.createFromAsset(this.getAssets(),"fonts/fontawesome-webfont.ttf");

        prefs = new GameState(this);
        strings = new StringTable();
        soundPlayer = new SoundPlayer(this);

        TextView tx = findViewById(R.id.txSelectPuzzle);
        tx.setTypeface(fontText);
        tx.setText(strings.getString(prefs.language,"select_puzzle"));

        Button bt = findViewById(R.id.btBack);
        bt.setOnClickListener(this);
        bt.setTypeface(fontIcons);
        // The back label is an icon-font glyph built from a hex code point.
        String txBack = new String(Character.toChars(Integer.parseInt("f104", 16)));
        bt.setText(txBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker tracker = new SessionTracker(this);
        tracker.track();

        // Built here rather than in onCreate, so returning from a game shows the current puzzle
        // states.
        puzzleAdapter = new PuzzleAdapter(this, MainActivity.levels.get(levelIndex).puzzles);
        ListView levelList = findViewById(R.id.lvPuzzles);
        levelList.setAdapter(puzzleAdapter);

        levelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (prefs.soundEnabled) soundPlayer.play(SoundPlayer.CLICK);
                // The state is checked in the shared list at click time.
                if (MainActivity.levels.get(levelIndex).puzzles.get(position).state == 0)
                    showLockedMessage();
                else openPuzzle(position);
            }
        });

    }
}
