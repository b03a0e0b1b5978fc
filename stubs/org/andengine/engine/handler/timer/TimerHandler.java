// Stand-in for the AndEngine game engine's TimerHandler: fires its callback once after a number of seconds.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean fired;

    public TimerHandler(float pTimerSeconds, ITimerCallback cb) {
        this.timerSeconds = pTimerSeconds;
        this.callback = cb;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += pSecondsElapsed;
        if (elapsed >= timerSeconds) {
            fired = true;
            callback.onTimePassed(this);
        }
    }

    /** Restarts the timer from zero. */
    @Override
    public void reset() {
        elapsed = 0;
        fired = false;
    }
}
