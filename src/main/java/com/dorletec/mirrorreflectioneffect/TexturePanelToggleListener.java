/*
 * Shows or hides reflectionLayout on a Reflection screen, using the out animation to show it and
 * the in animation to hide it, and hides the effect and seek bar layouts whenever it shows.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

/**
 * Toggles the reflection panel.  When showing, hides the effect and
 * effects seek bar panels.
 */
class TexturePanelToggleListener implements View.OnClickListener {
    /**
     * The screen whose layouts, animations and flags every click reads and writes.
     */
    final Reflection reflection;

    TexturePanelToggleListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onClick(View v) {
        try {
            // A value of 0 means hidden and 1 means shown; other values do nothing. Opening clears
            // effectPanelState and opacityPanelState, so at most one panel counts as open.
            // The flags change only after the views, so a NullPointerException leaves them untouched.
            if (reflection.texturePanelState == 0) {
                reflection.reflectionLayout.setVisibility(View.VISIBLE);
                reflection.reflectionLayout.setAnimation(reflection.outAnimation);
                // The other panels become GONE and free their space, while this panel's own close
                // uses INVISIBLE, so it keeps its space.
                reflection.effectLayout.setVisibility(View.GONE);
                reflection.effectsSeekBarLayout.setVisibility(View.GONE);
                reflection.texturePanelState = 1;
                reflection.effectPanelState = 0;
                reflection.opacityPanelState = 0;
            } else if (reflection.texturePanelState == 1) {
                reflection.texturePanelState = 0;
                reflection.reflectionLayout.setVisibility(View.INVISIBLE);
                reflection.reflectionLayout.setAnimation(reflection.inAnimation);
            }
        } catch (NullPointerException e) {
            // ignore
        }
    }
}
