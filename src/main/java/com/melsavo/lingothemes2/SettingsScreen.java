/*
 * Shows settings with one sound switch and a back button. The switch flips GameState's sound flag,
 * saves at once, and redraws its icon through refreshTexts, which also sets the localized titles.
 * onCreate writes the current language into MainActivity.previousLanguage, so MainActivity's next
 * onResume rebuilds its levels only if the saved language differs from that value.
 */
package com.melsavo.lingothemes2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsScreen extends AppCompatActivity implements View.OnClickListener {
    Button soundButton;
    GameState prefs;
    StringTable strings;
    Typeface fontText,fontIcons;

    /**
     * Reads soundButton and prefs, so onCreate assigns both before calling it.
     */
    private void refreshTexts(){
        TextView title = findViewById(R.id.txSettingsTitle);
        title.setText(strings.getString(prefs.language, "settings"));
        title.setTypeface(fontText);

        title = findViewById(R.id.txSoundTitle);
        title.setText(strings.getString(prefs.language, "sound"));
        title.setTypeface(fontText);

        // Icon for the saved state: volume-up while sound is on, volume-off while it is off.
        soundButton.setText(new String(Character.toChars(Integer.parseInt(prefs.soundEnabled ? "f028" : "f026", 16))));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The on-screen back button acts like the system back key.
            case R.id.btBack: this.onBackPressed(); break;
            case R.id.btSound:
                // Flips sound and saves at once. refreshTexts re-applies the labels and the
                // button's icon.
                prefs.soundEnabled = !prefs.soundEnabled;
                prefs.save();
                refreshTexts();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_screen);

        fontText = Typeface.createFromAsset(this.getAssets(),"fonts/OpenSans-Regular.ttf");
        fontIcons = Typeface.createFromAsset(this.getAssets(),"fonts/fontawesome-webfont.ttf");

        soundButton = findViewById(R.id.btSound);
        soundButton.setOnClickListener(this);
        soundButton.setTypeface(fontIcons);

        prefs = new GameState(this);
        strings = new StringTable();
        refreshTexts();

        Button bt = findViewById(R.id.btBack);
        bt.setTypeface(fontIcons);
        String txBack = new String(Character.toChars(Integer.parseInt("f104", 16)));
        bt.setText(txBack);
        bt.setOnClickListener(this);

        // MainActivity's next onResume compares the saved language against this value to decide
        // whether to rebuild its levels.
        MainActivity.previousLanguage = prefs.language;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker tracker = new SessionTracker(this);
        tracker.track();
    }
}
