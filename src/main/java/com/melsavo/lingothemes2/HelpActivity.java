/*
 * Shows the how-to-play screen. onCreate loads two asset fonts, a GameState, a StringTable and a
 * SoundPlayer. It then fills the title, intro, outro and three colour-labelled explanation views
 * with text looked up for gameState.language. A back button drawn from the icon font returns to
 * the previous screen, playing a click first when sound is enabled.
 */
package com.melsavo.lingothemes2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    Typeface bodyTypeface;
    Typeface iconTypeface;
    GameState gameState;
    StringTable strings;
    SoundPlayer soundPlayer;


    @Override
    public void onClick(View view) {
        // The click sound plays before the id is checked, so any view using this listener gets it;
        // only btBack registers it here.
        if (gameState.soundEnabled) {
            soundPlayer.play(SoundPlayer.CLICK);
        }
        switch (view.getId()) {
            case R.id.btBack:
                onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Fonts, state, strings and sound player are built before any view is touched because
        // every setTypeface and setText below reads them.
        bodyTypeface = Typeface.createFromAsset(getAssets(),  "fonts/OpenSans-Regular.ttf");
        iconTypeface = Typeface.createFromAsset(getAssets(),  "fonts/fontawesome-webfont.ttf");
        gameState = new GameState(this);
        strings = new StringTable();
        soundPlayer = new SoundPlayer(this);

        TextView txHelpTitle = findViewById(R.id.txHelpTitle);
        txHelpTitle.setTypeface(bodyTypeface);
        txHelpTitle.setText(strings.getString(gameState.language, "how_to_play"));

        Button btBack = findViewById(R.id.btBack);
        btBack.setTypeface(iconTypeface);
        String unicodeChar = "f104"; // little left arrow
        // The hex string is parsed as a base-16 code point and turned into a one-character string,
        // which only renders as the intended glyph once iconTypeface is set on the button.
        String arrowIcon = new String(Character.toChars(Integer.parseInt(unicodeChar, 16)));
        btBack.setText(arrowIcon);
        btBack.setOnClickListener(this);

        TextView txIntro = findViewById(R.id.txIntro);
        txIntro.setTypeface(bodyTypeface);
        txIntro.setText(strings.getString(gameState.language, "how_to_play_intro"));

        TextView txOutro = findViewById(R.id.txOutro);
        txOutro.setTypeface(bodyTypeface);
        txOutro.setText(strings.getString(gameState.language, "how_to_play_outro"));

        TextView txGreen = findViewById(R.id.txGreen);
        txGreen.setTypeface(bodyTypeface);
        txGreen.setText(strings.getString(gameState.language, "how_to_play_green"));

        TextView txRed = findViewById(R.id.txRed);
        txRed.setTypeface(bodyTypeface);
        txRed.setText(strings.getString(gameState.language, "how_to_play_red"));

        TextView txOrange = findViewById(R.id.txOrange);
        txOrange.setTypeface(bodyTypeface);
        txOrange.setText(strings.getString(gameState.language, "how_to_play_orange"));

    }
}
