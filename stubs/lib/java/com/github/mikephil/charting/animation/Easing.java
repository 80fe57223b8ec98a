// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.animation.Easing), written for this app: the easing
// names a chart animation may be given. The stand-in chart does not animate.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }
}
