/*
 * Plays short game sounds through one SoundPool that allows at most four streams at once. The
 * constructor loads all seven raw sounds. play() takes a raw resource id, looks up its position in
 * sounds, and plays the pool id stored at that position.
 */
package com.melsavo.lingothemes2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short game sounds from res/raw, loaded once per screen. The constants are the raw resource ids.
 */
public class SoundPlayer {
    public static final int CLICK = R.raw.click;
    public static final int FLASH = R.raw.flash;
    public static final int CORRECT = R.raw.correct;
    public static final int EXISTS = R.raw.exists;
    public static final int WRONG = R.raw.wrong;
    public static final int KEY = R.raw.key;
    public static final int HINT = R.raw.hint;

    SoundPool soundPool;
    /**
     * sounds and soundIds are parallel arrays: soundIds[i] holds the pool id that load returned
     * for sounds[i].
     */
    int[] sounds = {CLICK, FLASH, CORRECT, EXISTS, WRONG, KEY, HINT};
    int[] soundIds = new int[sounds.length];

    public SoundPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        for (int i = 0; i < sounds.length; i++) {
            soundIds[i] = soundPool.load(context, sounds[i], 1);
        }
    }

    public void play(int sound) {
        for (int i = 0; i < sounds.length; i++) {
            // An id not found in sounds plays nothing. A match plays at full volume on both
            // channels, priority 1, with no loop and normal rate.
            if (sounds[i] == sound) soundPool.play(soundIds[i], 1f, 1f, 1, 0, 1f);
        }
    }
}
