// Stand-in for the AndEngine game engine's Sound: an asset loaded into a shared SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Sound {
    private static SoundPool soundPool;

    private final int soundId;
    private int streamId;

    /** Loads the asset into the shared SoundPool. */
    public Sound(Context context, String assetPath) throws IOException {
        SoundPool pool = pool();
        int id;
        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(assetPath);
        } catch (IOException | RuntimeException e) {
            afd = null;
        }
        if (afd != null) {
            try {
                id = pool.load(afd, 1);
            } finally {
                afd.close();
            }
        } else {
            id = pool.load(copyToCache(context, assetPath).getAbsolutePath(), 1);
        }
        this.soundId = id;
    }

    /** Plays the sound once. */
    public void play() {
        streamId = pool().play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void stop() {
        if (streamId != 0) {
            pool().stop(streamId);
            streamId = 0;
        }
    }

    public void release() {
        stop();
        pool().unload(soundId);
    }

    private static synchronized SoundPool pool() {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        }
        return soundPool;
    }

    /** Copies the asset to the cache dir (when no file descriptor is available) and returns the copy. */
    private static File copyToCache(Context context, String assetPath) throws IOException {
        File out = new File(context.getCacheDir(), "sound_" + assetPath.replace('/', '_'));
        try (InputStream in = context.getAssets().open(assetPath);
                OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out;
    }
}
