package com.privanex.weaponsounds;

/**
 * UI-thread step for UiThreadRunner; mode 1 closes the app once the exit promo was closed.
 */
final class ExitAfterPromoTask implements Runnable {
    public final int mode;
    final Thread thread;

    public ExitAfterPromoTask(Thread thread, int mode) {
        this.mode = mode;
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (this.mode == 1) {
            ((UiThreadRunner) this.thread).promoLayer.activity.finish();
        }
    }
}
