// Stand-in for the app maker's shared library: AlertDialogScene, a rate prompt drawn inside a scene.
package dialogs;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import prompt.ResultListener;

public class AlertDialogScene extends Entity {
    private static final String[] LABELS = {"Rate", "Never", "Later"};
    private static final float CHOICE_WIDTH = 140f;
    private static final float CHOICE_HEIGHT = 60f;
    private static final float GAP = 20f;

    private final Scene parentScene;
    private final ResultListener listener;
    private final Sprite[] choices = new Sprite[LABELS.length];

    /** Builds the panel, message and the three choices (Rate = 0, Never = 1, Later = 2) as touch areas on parentScene. */
    public AlertDialogScene(Camera camera, Font font, TextureRegion panelRegion, Scene parentScene, String message,
            ResultListener listener) {
        this.parentScene = parentScene;
        this.listener = listener;

        float panelX = (camera.getWidth() - panelRegion.getWidth()) / 2;
        float panelY = (camera.getHeight() - panelRegion.getHeight()) / 2;
        attachChild(new Sprite(panelX, panelY, panelRegion, null));

        float textY = panelY + GAP;
        attachChild(new Text(panelX + GAP, textY, font, message, null));

        float rowWidth = LABELS.length * CHOICE_WIDTH + (LABELS.length - 1) * GAP;
        float rowX = (camera.getWidth() - rowWidth) / 2;
        float rowY = Math.max(panelY + panelRegion.getHeight() - CHOICE_HEIGHT - GAP, textY + font.getSize() + GAP);
        for (int i = 0; i < LABELS.length; i++) {
            final int choice = i;
            Sprite button = new Sprite(rowX + i * (CHOICE_WIDTH + GAP), rowY, CHOICE_WIDTH, CHOICE_HEIGHT,
                    panelRegion, null) {
                @Override
                public boolean onAreaTouched(TouchEvent e, float localX, float localY) {
                    if (!e.isActionDown()) {
                        return false;
                    }
                    choose(choice);
                    return true;
                }
            };
            button.attachChild(new Text(GAP / 2, GAP / 2, font, LABELS[i], null));
            choices[i] = button;
            attachChild(button);
            parentScene.registerTouchArea(button);
        }
    }

    /** Removes the dialog and reports the choice. */
    private void choose(int choice) {
        for (Sprite s : choices) {
            parentScene.unregisterTouchArea(s);
        }
        detachSelf();
        listener.onResult(choice);
    }
}
