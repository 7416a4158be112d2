package com.obviro.parent.ui.detail.teacher.preview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The thumbnail strip's layout manager; the activity places the selected thumbnail with
 * scrollToPositionWithOffset.
 */
class CenterLayoutManager(context: Context) : LinearLayoutManager(context)
