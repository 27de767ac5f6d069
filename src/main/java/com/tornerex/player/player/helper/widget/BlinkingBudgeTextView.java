/*
 * Builds a text view entirely in code from the given text, text appearance, gravity, layout params
 * and an animation resource. Callers can then start or cancel that animation.
 */
package com.tornerex.player.player.helper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("ViewConstructor")
public class BlinkingBudgeTextView extends AppCompatTextView {
    public final Context context;
    public final String text;
    public final int appearanceId, gravity;
    public final ViewGroup.LayoutParams params;
    public final Animation animation;

    public BlinkingBudgeTextView(Context context, String text, int appearanceId, int gravity, ViewGroup.LayoutParams params, int animId) {
        super(context);

        this.context = context;
        this.text = text;
        this.appearanceId = appearanceId;
        this.gravity = gravity;
        this.params = params;
        // loadAnimation throws if animId does not name an animation resource.
        this.animation = AnimationUtils.loadAnimation(context, animId);

        config();
    }

    public final void config() {
        setText(text);
        setTextAppearance(appearanceId);
        setGravity(gravity);
        setLayoutParams(params);
        // setAnimation only attaches the animation to the view; it runs once startAnimation starts
        // it.
        setAnimation(animation);
    }

    public void startAnimation() {
        animation.start();
    }

    public void stopAnimation() {
        animation.cancel();
    }
}
