/*
 * Builds, configures and immediately starts property animators, returning them so callers can
 * cancel or chain them. The float and int overloads each pass through to one full method that sets
 * delay, duration, an optional interpolator or an evaluator, and an optional listener before
 * calling start. The list overload starts one independent float animator per view, all with
 * identical settings. Two private helpers clamp a float and pad a float list with a decaying tail.
 */
package com.ralrarix.motorfans.ui.anim;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.view.View;

import java.util.ArrayList;

public class AnimationManager {

    /**
     * @param target     target object
     * @param property   attributes
     * @param startDelay start delay
     * @param duration   duration
     * @param interpolator   Interpolator
     * @param listener   Listener
     * @param values     the values
     * @return animator
     */
    public static ObjectAnimator animate(Object target, String property, long startDelay, long duration, TimeInterpolator interpolator, AnimatorListenerAdapter listener, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        // A null interpolator keeps ObjectAnimator's default timing, and a null listener adds
        // nothing.
        if (interpolator != null)
            animator.setInterpolator(interpolator);
        if (listener != null)
            animator.addListener(listener);
        // The animator is started before it is returned, so the caller receives one that is
        // already running or waiting out its start delay.
        animator.start();

        return animator;
    }
    public static ObjectAnimator animate(Object target, String property, long startDelay, long duration, TimeInterpolator interpolator, float... values) {
        return animate(target, property, startDelay, duration, interpolator, null, values);
    }

    /**
     * @param property   attributes
     * @param startDelay start delay
     * @param duration   duration
     * @param targets    animation targets
     * @param values     the values
     */
    public static void animate(String property, long startDelay, long duration, float[] values, TimeInterpolator interpolator, ArrayList<View> targets) {
        // Each view gets its own animator, and all of them share the same values array; the
        // animators are not returned, so this call offers no handle to cancel them.
        for (Object o : targets) animate(o, property, startDelay, duration, interpolator, null, values);
    }

    public static ObjectAnimator animate(Object target, String property, long startDelay, long duration, TypeEvaluator evaluator, int... values) {
        return animate(target, property, startDelay, duration, evaluator, null, values);
    }


    public static ObjectAnimator animate(Object target, String property, long startDelay, long duration, TypeEvaluator evaluator, AnimatorListenerAdapter listener, int... values) {
        ObjectAnimator animator = ObjectAnimator.ofInt(target, property, values);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        // The evaluator decides how the int values are interpolated between keyframes.
        animator.setEvaluator(evaluator);
        if (listener != null)
            animator.addListener(listener);
        animator.start();
        return animator;
    }

    /**
     * Returns min when val is below it, max when val is above it, and otherwise val; for example,
     * clampFloat(1.4f, 0f, 1f) gives 1f.
     */
    private static float clampFloat(float val, float min, float max) {
        if (val < min) {
            return min;
        } else {
            return val > max ? max : val;
        }
    }

    /**
     * Extends a list whose last value is nonzero with three successive halvings and a final 0; for
     * example, a last value of 8 appends 4, 2, 1, 0. A list that already ends in 0 is left
     * unchanged, and an empty list throws from list.get.
     */
    private static void appendHalvingTail(ArrayList<Float> list) {
        if (list.get(list.size() - 1) == 0)
            return;

        list.add(list.get(list.size() - 1) * 0.5f);
        list.add(list.get(list.size() - 1) * 0.5f);
        list.add(list.get(list.size() - 1) * 0.5f);
        list.add(0f);
    }
}
