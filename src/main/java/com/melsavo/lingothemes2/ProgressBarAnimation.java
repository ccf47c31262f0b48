package com.melsavo.lingothemes2;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Moves the bar's progress from one value to another (both in the bar's units) and shows its
 * percentage in the text as LevelAdapter formats it.
 */
public class ProgressBarAnimation extends Animation {
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final float from;
    private final float to;

    public ProgressBarAnimation(ProgressBar progressBar, TextView progressText, float from, float to) {
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
        float progress = ((float) progressBar.getProgress() / (float) progressBar.getMax() * 100f);
        progressText.setText(String.format("%.2f", progress) + "%");
    }
}
