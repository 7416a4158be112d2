// Stand-in for androidx.emoji 1.x (not served) EmojiCompat. AppCompat's text views already show emoji
// through the served emoji2, so this keeps only the single instance that init makes.
package androidx.emoji.text;

public final class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat();
                }
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
