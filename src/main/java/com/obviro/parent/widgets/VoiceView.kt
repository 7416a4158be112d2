/*
 * Draws a ten-bar voice level meter whose bars scroll right as new amplitudes arrive. startRecord
 * starts a pool-thread loop that pushes a height taken from AudioRecordManager.maxAmplitude onto
 * the front of a shared list, drops the last entry and asks for a redraw. onDraw reads the same
 * list under its lock. stoprecord clears the running flag, which ends the loop, and restores the
 * default heights.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.obviro.library.utils.AudioRecordManager
import com.obviro.library.utils.ThreadPool
import com.obviro.parent.R
import java.util.LinkedList

class VoiceView : View {

    /**
     * Volatile because the UI thread writes this flag and the pool thread's loop polls it.
     */
    @Volatile
    private var isStart = false

    private val DEFAULT_WAVE_HEIGHT = mutableListOf(2, 3, 4, 3, 2, 2, 2, 2, 2, 2)
    private val paint = Paint()
    private val list = LinkedList<Int>()
    private var MIN_WAVE_H = 2//最小幅度
    private var MAX_WAVE_H = 7//最大幅度
    private val rect = RectF()
    private var lineColor = 0
    private var lineWidth = 0f
    private var mRunnable: Runnable? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        resetList(list, DEFAULT_WAVE_HEIGHT)

        // While recording, each pass shifts in a new amplitude, waits 500 ms, then redraws.
        // postInvalidate is used because this runs on a pool thread.
        mRunnable = Runnable {
            while (isStart) {
                refreshElement()
                Thread.sleep(500)
                postInvalidate()
            }
        }

        val obtainStyledAttributes =
                context?.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView)
        // Styleable index 0 is the bar color, black by default, and index 1 is the bar width, 1 px
        // by default. The non-null assertions require a non-null context.
        lineColor = obtainStyledAttributes?.getColor(
                0,
                Color.parseColor("#000000")
        )!!
        lineWidth = obtainStyledAttributes?.getDimension(1, 1f)!!

        obtainStyledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = lineColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = lineWidth
        paint.isAntiAlias = true
        synchronized(list) {
        for (i in 0..9) {
            rect.left = 2 * lineWidth * i
            rect.right = 2 * lineWidth * i + lineWidth
            // Each bar is list[i] * lineWidth tall and centred on the vertical midline. It is
            // lineWidth wide with an equal gap after it, so with lineWidth 4 the bar at i = 2
            // spans x 16 to 20, and a value of 3 makes it 12 px tall.
            rect.top = height / 2 + list[i] * lineWidth / 2
            rect.bottom = height / 2 - list[i] * lineWidth / 2

            canvas.drawRoundRect(rect, 6f, 6f, paint)
        }
        }
    }

    fun resetList(list: LinkedList<Int>, newList: List<Int>) {
        list.clear()
        for (i in 0 until newList.size) {
            list.add(i, newList[i])
        }
    }

    fun refreshElement() {
        val volume = AudioRecordManager.maxAmplitude
        // A volume of 0.5 gives 2 + round(3.5) = 6. Adding at the front and removing the last
        // keeps the list at the ten entries that onDraw indexes.
        val height = MIN_WAVE_H + Math.round(volume * MAX_WAVE_H)
        synchronized(list) {
            list.add(0, height)
            list.removeLast()
        }
    }

    /**
     * start refreshing the wave
     */
    fun startRecord() {
        isStart = true
        ThreadPool.getCachedPools()?.execute(mRunnable);
    }

    fun stoprecord() {
        isStart = false
        synchronized(list) {
            resetList(list, DEFAULT_WAVE_HEIGHT)
        }
        postInvalidate()
    }

}
