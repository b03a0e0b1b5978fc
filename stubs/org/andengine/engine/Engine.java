// Stand-in for the AndEngine game engine's Engine (no drawing): ticks update handlers and the scene on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long TICK_MS = 20;

    private final EngineOptions options;
    private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
    private final CopyOnWriteArrayList<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Scene scene;
    private volatile boolean running;
    private long lastTick;

    /**
     * Ticks every 20 ms on the main looper, measuring elapsed time from the previous tick;
     * AndEngine instead runs updates on its own update thread, paced with drawing.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTick) / 1000f;
            lastTick = now;
            onTick(seconds);
            if (running) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Engine(EngineOptions options) {
        this.options = options;
    }

    public Camera getCamera() {
        return options.getCamera();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vbom;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void registerUpdateHandler(IUpdateHandler h) {
        updateHandlers.add(h);
    }

    public void unregisterUpdateHandler(IUpdateHandler h) {
        updateHandlers.remove(h);
    }

    /** Starts the tick loop (once, however often it is called). */
    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Touch coordinates reach the HUD and scene unchanged, whereas AndEngine first converts them
     * from surface to scene coordinates through the camera.
     */
    public boolean onTouchEvent(TouchEvent e) {
        Scene hud = getCamera().getHUD();
        if (running && hud != null && hud.onSceneTouchEvent(e)) {
            return true;
        }
        Scene s = scene;
        if (running && s != null) {
            return s.onSceneTouchEvent(e);
        }
        return false;
    }

    private void onTick(float seconds) {
        for (IUpdateHandler h : new ArrayList<>(updateHandlers)) {
            h.onUpdate(seconds);
        }
        Scene s = scene;
        if (s != null) {
            s.onUpdate(seconds);
        }
        Scene hud = getCamera().getHUD();
        if (hud != null) {
            hud.onUpdate(seconds);
        }
    }
}
