// Stand-in for androidx.emoji 1.x (not served): the configuration with the emoji font bundled in the app.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
