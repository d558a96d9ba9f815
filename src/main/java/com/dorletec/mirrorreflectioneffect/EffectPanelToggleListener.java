/*
 * Shows or hides effectLayout on a Reflection screen, using the out animation to show it and the
 * in animation to hide it, and hides the texture and seek bar layouts whenever it shows.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

/**
 * Toggles the effect panel.  When showing, hides the reflection and
 * effects seek bar panels.
 */
class EffectPanelToggleListener implements View.OnClickListener {
    /**
     * The screen whose layouts, animations and panel flags every click reads and writes.
     */
    final Reflection reflection;

    EffectPanelToggleListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onClick(View v) {
        try {
            // A value of 0 means hidden and 1 means shown; other values do nothing. Opening clears
            // texturePanelState and opacityPanelState, so at most one panel counts as open.
            // The flags change only after the views, so a NullPointerException leaves them untouched.
            if (reflection.effectPanelState == 0) {
                reflection.effectLayout.setVisibility(View.VISIBLE);
                reflection.effectLayout.setAnimation(reflection.outAnimation);
                // The other panels become GONE and give up their space, while closing this one
                // with its own button leaves it INVISIBLE, still holding its space.
                reflection.reflectionLayout.setVisibility(View.GONE);
                reflection.effectsSeekBarLayout.setVisibility(View.GONE);
                reflection.texturePanelState = 0;
                reflection.opacityPanelState = 0;
                reflection.effectPanelState = 1;
            } else if (reflection.effectPanelState == 1) {
                reflection.effectPanelState = 0;
                reflection.effectLayout.setAnimation(reflection.inAnimation);
                reflection.effectLayout.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            // ignore
        }
    }
}
