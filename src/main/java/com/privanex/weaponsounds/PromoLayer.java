/*
 * Animated layer that hosts a promo view. The view is built from the activity's font, config and
 * texture, with this layer as its owner and a PromoAdEventListener for its events.
 */
package com.privanex.weaponsounds;

public final class PromoLayer extends AnimatedLayer {

    final MainActivity activity;
    promo.PromoView promoView;


    public PromoLayer(MainActivity activity) {
        super(activity);

        this.activity = activity;

        promoView = new promo.PromoView(
                activity.mainFont,
                activity.promoConfig,
                activity.promoTextureRegion,
                this,
                new PromoAdEventListener(this)
        );
        attachChild(promoView);
        // The z-index of 20 takes effect once sortChildren runs, which orders the promo view above
        // children with lower indexes.
        promoView.setZIndex(20);
        sortChildren();
    }

    @Override
    public final void resetFadeAnimation() {
        // The modifier is unregistered before the reset and registered again after it, so it is
        // never attached to the entity twice.
        animatedEntity.unregisterEntityModifier(entityModifier);
        entityModifier.reset(2.8f, 7.0f / 9.0f, 0.0f, 1.0f, 1.0f);
        animatedEntity.registerEntityModifier(entityModifier);
    }

    public final boolean isAdLoading() {
        return promoView.isAdLoading();
    }
}
