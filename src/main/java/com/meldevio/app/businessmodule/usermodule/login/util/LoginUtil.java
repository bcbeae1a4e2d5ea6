/*
 * Builds a 500 ms horizontal shake animation for any view and returns it unstarted, so the caller
 * decides when to start it.
 */
package com.meldevio.app.businessmodule.usermodule.login.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class LoginUtil {

    public static ObjectAnimator nope(View view) {


        // Keyframe fractions run from 0 to 1 over the duration. translationX swings between -10
        // and +10 pixels six times and ends at 0, so the view settles where it began. Each swing
        // spans 0.16 of the time, about 80 ms of the 500.
        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -10f),
                        Keyframe.ofFloat(.26f, 10f),
                        Keyframe.ofFloat(.42f, -10f),
                        Keyframe.ofFloat(.58f, 10f),
                        Keyframe.ofFloat(.74f, -10f),
                        Keyframe.ofFloat(.90f, 10f),
                        Keyframe.ofFloat(1f, 0f)


                );

        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).setDuration(500);
    }

}
