/*
 * Base for the back-gesture animators. It keeps the target view and reads an interpolator and
 * long, medium and short durations from the view's theme through ThemeMotion. If the theme gives
 * none, it falls back to PathInterpolator(0, 0, 0, 1) and to 300, 150 and 100.
 */
package app.back;

import util.ThemeMotion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import activity.EventName;

public abstract class BackAnimatorBase {

    public final TimeInterpolator interpolator;
    public final View view;
    /**
     * The constructor leaves this null, and nothing in this class reads it.
     */
    public EventName backEvent;

    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public BackAnimatorBase(View view) {
        this.view = view;

        Context context = view.getContext();
        interpolator = ThemeMotion.resolveInterpolator(context, 2130969634,
            new PathInterpolator(0, 0, 0, 1));
        longDuration = ThemeMotion.resolveDuration(context, 2130969617, 300);
        mediumDuration = ThemeMotion.resolveDuration(context, 2130969622, 150);
        shortDuration = ThemeMotion.resolveDuration(context, 2130969621, 100);
    }
}
