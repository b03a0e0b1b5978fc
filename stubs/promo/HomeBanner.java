// Stand-in for the app maker's shared library: HomeBanner, a home-screen banner hidden when offline (unless the offline mode allows it).
package promo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HomeBanner extends Sprite {
    /** Stands for the network state; only tests change it. */
    public static volatile boolean online = true;

    private volatile int offlineMode;

    public HomeBanner(float x, float y, float width, float height, TextureRegion region,
            VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
    }

    public void setOfflineMode(int mode) {
        this.offlineMode = mode;
    }

    /** Shown only when online, or when the offline mode (non-zero) allows it. */
    @Override
    public void setVisible(boolean v) {
        super.setVisible(v && (offlineMode != 0 || online));
    }
}
