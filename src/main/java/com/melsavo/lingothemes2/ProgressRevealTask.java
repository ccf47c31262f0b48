/*
 * Posted by onWordSolved 100 ms after a solve; shows the progress views, then passes the old value
 * to ProgressAnimationStarter on the UI thread.
 */
package com.melsavo.lingothemes2;

import android.view.View;

class ProgressRevealTask implements Runnable {

    final MainGame game;

    final int oldValue;

    ProgressRevealTask(MainGame game, int oldProgress) {
        this.game = game;
        oldValue = oldProgress;
    }

    @Override
    public void run() {

        game.setProgressVisibility(View.VISIBLE);
        game.runOnUiThread(new ProgressAnimationStarter(this));
    }
}
