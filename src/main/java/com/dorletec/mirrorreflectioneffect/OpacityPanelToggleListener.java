/*
 * Shows or hides effectsSeekBarLayout on a Reflection screen, using the out animation to show it
 * and the in animation to hide it, and hides the effect and texture layouts whenever it shows.
 */
package com.dorletec.mirrorreflectioneffect;

import android.view.View;

/**
 * Toggles the effects seek bar panel.  When showing, hides the effect
 * and reflection panels.
 */
class OpacityPanelToggleListener implements View.OnClickListener {
    /**
     * The screen holding the layouts, animations and flags that every click changes.
     */
    final Reflection reflection;

    OpacityPanelToggleListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onClick(View v) {
        try {
            // A value of 0 means hidden and 1 means shown; other values do nothing. Opening clears
            // effectPanelState and texturePanelState, so at most one panel counts as open.
            // The flags change only after the views, so a NullPointerException leaves them untouched.
            if (reflection.opacityPanelState == 0) {
                reflection.effectsSeekBarLayout.setVisibility(View.VISIBLE);
                reflection.effectsSeekBarLayout.setAnimation(reflection.outAnimation);
                // Hiding the other panels with GONE frees their space; this panel's own close uses
                // INVISIBLE, so it keeps its place in the layout.
                reflection.effectLayout.setVisibility(View.GONE);
                reflection.reflectionLayout.setVisibility(View.GONE);
                reflection.opacityPanelState = 1;
                reflection.effectPanelState = 0;
                reflection.texturePanelState = 0;
            } else if (reflection.opacityPanelState == 1) {
                reflection.opacityPanelState = 0;
                reflection.effectsSeekBarLayout.setVisibility(View.INVISIBLE);
                reflection.effectsSeekBarLayout.setAnimation(reflection.inAnimation);
            }
        } catch (NullPointerException e) {
            // ignore
        }
    }
}
