/*
 * Turns a tap on a grid image of promoted apps into a package name and asks the activity to open
 * that app. Cells are 67 units square, counted from the sprite's top-left corner. The second row
 * reads from its own list, and every other row reads from the first. The result code of
 * openPromotedApp is logged as an analytics event when it is -3 or higher.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AppGridSprite extends Sprite {
    final MainActivity activity;

    AppGridSprite(MainActivity activity, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        // Placed at the origin; its size comes from the texture region.
        super(0f, 0f, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Integer division truncates, so a tap at x = 140 and y = 80 gives column 2 and row 1,
            // which picks the third entry of the second list.
            int column = (int) ((pTouchAreaLocalX) / 67);
            int row = (int) ((pTouchAreaLocalY) / 67);
            String packageName ;
            // Every row other than the second one uses the first list
            if (row != 1) {
                // Columns 0 to 5 map to distinct names; any higher column, such as 6 from x = 410,
                // falls through to the final else.
                if (column == 0) {
                    packageName = "com.privanex.crazysounds";
                } else if (column == 1) {
                    packageName = "com.privanex.stungun";
                } else if (column == 2) {
                    packageName = "com.privanex.whistle";
                } else if (column == 3) {
                    packageName = "com.privanex.schoolbell";
                } else if (column == 4) {
                    packageName = "com.privanex.policesiren";
                } else if (column == 5) {
                    packageName = "com.privanex.fly";
                }else {
                    packageName = "com.privanex.illusion";
                }
            }
            else{
                if (column == 0) {
                    packageName = "com.privanex.illusion";
                }  else if (column == 1) {
                    packageName = "com.privanex.mouse";
                } else if (column == 2) {
                    packageName = "com.privanex.airhorn";
                } else if (column == 3) {
                    packageName = "com.privanex.chainsaw";
                } else if (column == 4) {
                    packageName = "com.privanex.magicwand";
                } else if (column == 5) {
                    packageName = "com.privanex.hammer";
                } else{
                    packageName = "com.privanex.illusion";
                }
            }
            int mode = (activity.openPromotedApp(packageName));
            // Codes below -3 are not logged; a mode of 0 is logged as the value
            // "directButtonMode_=_0".
            if (mode>=-3) {
                activity.logEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(mode));

            }
        }
        // Returns true for every touch action, so moves and lifts are consumed too, though only
        // the down press opens an app.
        return true;
    }
}
