// Stand-in for the Google Mobile Ads SDK's rewarded video ad listener. L0 is called when an ad
// has loaded, M0 when the reward is earned and F0 when the ad is closed; the stand-in ad never
// calls the others.
package com.google.android.gms.ads.x;

public interface d_2 {

    void z0(int i);

    void I0();

    void H0();

    void N();

    void M0(b_2 rewardItem);

    void L();

    void F0();

    void L0();
}
