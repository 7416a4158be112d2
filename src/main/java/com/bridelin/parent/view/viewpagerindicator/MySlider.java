package com.bridelin.parent.view.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 在 min 到 max 的整数值之间拖动的滑块；值改变时通知 OnPositionChangeListener（位置为 0 到 1 之间的比例）。
 */
public class MySlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private int minValue = 0;
    private OnPositionChangeListener listener;
    private int lastValue;

    public interface OnPositionChangeListener {
        void onPositionChanged(MySlider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue);
    }

    public MySlider(Context context) {
        this(context, null);
    }

    public MySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    public void setValueRange(int min, int max, boolean animation) {
        minValue = min;
        setMax(Math.max(0, max - min));
    }

    public void setValue(int value, boolean animation) {
        setProgress(value - minValue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = progress + minValue;
        if (listener != null && value != lastValue) {
            float max = Math.max(1, getMax());
            listener.onPositionChanged(this, fromUser, (lastValue - minValue) / max, progress / max, lastValue, value);
        }
        lastValue = value;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
