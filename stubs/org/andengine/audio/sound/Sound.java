// Stand-in for the AndEngine game engine's Sound: an asset loaded into a shared SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

public class Sound {
    private static SoundPool soundPool;

    private final int soundId;

    /** Loads the asset into the shared SoundPool. */
    public Sound(Context context, String assetPath) throws IOException {
        SoundPool pool = pool();
        try (AssetFileDescriptor afd = context.getAssets().openFd(assetPath)) {
            this.soundId = pool.load(afd, 1);
        }
    }

    /** Plays the sound once. */
    public void play() {
        pool().play(soundId, 1f, 1f, 1, 0, 1f);
    }

    private static synchronized SoundPool pool() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        }
        return soundPool;
    }
}
