// Stand-in for an AppBrain ad option; the app only passes j.
package com.appbrain;

public enum b_2 {
    j
}
