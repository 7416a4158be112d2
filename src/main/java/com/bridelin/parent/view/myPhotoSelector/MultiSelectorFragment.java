/*
 * A MultiImageSelectorFragment subclass that adds no behavior: its only override, onViewCreated,
 * just defers to the parent.
 */
package com.bridelin.parent.view.myPhotoSelector;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.bridelin.parent.multi_image_selector.MultiImageSelectorFragment;

public class MultiSelectorFragment extends MultiImageSelectorFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
