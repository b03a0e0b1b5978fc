package app.work;

import concurrent.ListenableFuture;

/**
 * A wrapper which runs the {@link ListenableWorker#getForegroundInfoAsync()} and
 * passes the returned {@link ListenableFuture} on to {@link #future}.
 */

final class ForegroundRunnable
        implements Runnable {

    final AlertDialogCallback worker;
    final androidx.work.impl.utils.futures.l_2 future;

    ForegroundRunnable(AlertDialogCallback worker,
                       androidx.work.impl.utils.futures.l_2 future) {
        this.worker = worker;
        this.future = future;
    }

    /**
     * The worker's foreground future is requested only when this runs, not at construction. That
     * future is handed straight to future.
     */
    @Override
    public final void run() {
        ListenableFuture foregroundAsync =
                worker.listenableWorker.getForegroundInfoAsync();
        future.l(foregroundAsync);
    }
}
