// Stand-in for the AndEngine game engine's SimpleBaseGameActivity: builds the engine, resources and scene, and feeds it touches.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
    public Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources() throws IOException;

    public abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        // Resources and scene are built at once; AndEngine waits until the render surface exists.
        try {
            onCreateResources();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mEngine.setScene(onCreateScene());
        // A plain View stands in for AndEngine's render surface, so nothing is drawn.
        View view = new View(this);
        view.setOnTouchListener(this::onViewTouch);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    /** Maps the view touch to camera coordinates and hands it to the engine. */
    private boolean onViewTouch(View v, MotionEvent event) {
        int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                action = TouchEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                action = TouchEvent.ACTION_MOVE;
                break;
            // Cancel and other actions are dropped; AndEngine's TouchEvent also has ACTION_CANCEL.
            default:
                return false;
        }
        Camera camera = mEngine.getCamera();
        float x = event.getX();
        float y = event.getY();
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            x = x * camera.getWidth() / v.getWidth();
            y = y * camera.getHeight() / v.getHeight();
        }
        mEngine.onTouchEvent(TouchEvent.obtain(x, y, action));
        return true;
    }
}
