// Stand-in for Matisse (the fork the app calls): hears a tap on a video in the picker, instead of the
// picker selecting it; the listener decides whether to close the picker.
package com.zhihu.matisse;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseActivity;

public interface VideoClickListener {
    void onClick(Item item, MatisseActivity activity);
}
