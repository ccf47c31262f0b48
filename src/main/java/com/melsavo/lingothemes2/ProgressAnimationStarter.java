/*
 * Runs on the UI thread for ProgressRevealTask and animates the game's progress bar and text over
 * 1000 ms, from the saved old value to the level's solvedCount × 100.
 */
package com.melsavo.lingothemes2;

import android.view.animation.Animation;

class ProgressAnimationStarter implements Runnable {

    final ProgressRevealTask task;

    ProgressAnimationStarter(ProgressRevealTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Animation animation = new ProgressBarAnimation(
                task.game.progressBar,
                task.game.progressText,
                task.oldValue,
                MainActivity.levels.get(task.game.levelIndex).solvedCount * 100);
        animation.setDuration(1000);
        task.game.progressBar.startAnimation(animation);
    }
}
