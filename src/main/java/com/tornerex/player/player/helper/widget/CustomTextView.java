/*
 * A marquee text view that reads TextView's private marquee object by reflection to detect when
 * the marquee begins a new run and to reshape its ghost geometry. On each onDraw it looks up the
 * marquee object once and caches its field handles. When the status field reads 1, it rewrites the
 * scroll, ghost and fade values from the current text width and then notifies the listener.
 * setSelected(true) in every constructor is what allows a marquee-ellipsized TextView to scroll.
 * Any reflection failure is caught and printed, and the text is still drawn normally.
 */
package com.tornerex.player.player.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tornerex.player.online.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.Objects;

public class CustomTextView extends AppCompatTextView {

    // fields of TextView's private marquee object, accessed by reflection
    public Field mMaxScrollField;
    public Field mGhostOffsetField;
    public Field mFadeStopField;
    public Field mMaxFadeScrollField;
    public Field mGhostStartField;
    public Field mStatusField;

    /**
     * Null until the first successful lookup in onDraw; while it stays null, every draw retries
     * the lookup.
     */
    public Object marqueeObject;

    public static final String TAG = CustomTextView.class.getSimpleName();

    public RestartRunTextListener restartRunTextListener;
    public void setRestartRunTextListener(RestartRunTextListener listener) {
        restartRunTextListener = listener;
    }

    public static final float NEW_GAP = 0.0f;

    public int requestQty;

    public CustomTextView(Context context) {
        super(context);
        setSelected(true);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(true);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSelected(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        try {
            initMarqueeObject();

            // detect marquee restart
            if (didMarqueeRestart()) {

                LogUtils.d(TAG, "onDraw: " + didMarqueeRestart());
                LogUtils.d(TAG, "onDraw: " + requestQty);

                updateMarqueeFieldValues();
                if (restartRunTextListener != null)
                    restartRunTextListener.restartRunText(didMarqueeRestart());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // finally draw text view
        super.onDraw(canvas);
    }

    public final void initMarqueeObject() throws Exception {
        if (marqueeObject == null) {
            // getClass() is the runtime class, so two superclass steps reach TextView only when
            // the instance is exactly a CustomTextView.
            Field marqueeField = Objects.requireNonNull(Objects.requireNonNull(this.getClass().getSuperclass()).getSuperclass()).getDeclaredField("mMarquee");
            marqueeField.setAccessible(true);
            // If TextView has not created its marquee yet, this stores null and initMarqueeFields
            // then throws; onDraw catches that, and the next draw retries because marqueeObject is
            // still null.
            marqueeObject = marqueeField.get(this);
            initMarqueeFields();
        }
    }

    /**
     * The field handles are fetched once per marquee object and reused on every later draw.
     */
    public final void initMarqueeFields() throws Exception {
        mStatusField = marqueeObject.getClass().getDeclaredField("mStatus");
        mStatusField.setAccessible(true);
        mGhostStartField = marqueeObject.getClass().getDeclaredField("mGhostStart");
        mGhostStartField.setAccessible(true);
        mMaxScrollField = marqueeObject.getClass().getDeclaredField("mMaxScroll");
        mMaxScrollField.setAccessible(true);
        mGhostOffsetField = marqueeObject.getClass().getDeclaredField("mGhostOffset");
        mGhostOffsetField.setAccessible(true);
        mFadeStopField = marqueeObject.getClass().getDeclaredField("mFadeStop");
        mFadeStopField.setAccessible(true);
        mMaxFadeScrollField = marqueeObject.getClass().getDeclaredField("mMaxFadeScroll");
        mMaxFadeScrollField.setAccessible(true);
    }

    public final boolean didMarqueeRestart() throws Exception {

        // 1 = STARTING

        return mStatusField.getByte(marqueeObject) == 1;
    }

    public final void updateMarqueeFieldValues() throws Exception {

        int width = getWidth();
        int paddingLeft = getCompoundPaddingLeft();
        int paddingRight = getCompoundPaddingRight();
        // Width of the text area inside the compound paddings, which the new geometry is scaled
        // against.
        int audioViewWidth = width - paddingLeft - paddingRight;

        float currentMGhostStart = mGhostStartField.getFloat(marqueeObject);

        // (1) new variable declaration
        float newMGhostOffset = currentMGhostStart + audioViewWidth - (audioViewWidth / 3.0f);
        // For example, a text area of 300 and a ghost start of 500 give an offset of 500 + 300 -
        // 100 = 700 and a new ghost start of 700 - 300 = 400.
        float newMGhostStart = newMGhostOffset - audioViewWidth + NEW_GAP;

        // (2) set field values
        mGhostStartField.setFloat(marqueeObject, newMGhostStart);
        // Continuing the 300/500 example: max scroll 700, ghost offset 700, fade stop 700 and max
        // fade scroll 400 + 700 + 700 = 1800.
        mMaxScrollField.setFloat(marqueeObject, audioViewWidth + newMGhostStart);
        mGhostOffsetField.setFloat(marqueeObject, NEW_GAP + newMGhostOffset);
        mFadeStopField.setFloat(marqueeObject, newMGhostOffset);
        mMaxFadeScrollField.setFloat(marqueeObject, newMGhostStart + newMGhostOffset + newMGhostOffset);

        LogUtils.d(TAG, "updateMarqueeFieldValues: mGhostStart = " + newMGhostStart);

    }

    /**
     * Implemented by callers that want a callback each time a draw finds the marquee status at 1.
     */
    public interface RestartRunTextListener {
        public void restartRunText(boolean restart);
    }

}
