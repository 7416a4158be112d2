// Stand-in for CoreProgress (io.github.lizhangqu.coreprogress): hears a body's read progress on the main thread.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {
    /**
     * numBytes read so far of totalBytes (-1 when unknown); percent is their fraction (0 to 1);
     * speed is in bytes per second.
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
