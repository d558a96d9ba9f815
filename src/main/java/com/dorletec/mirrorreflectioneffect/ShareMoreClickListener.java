/*
 * A null package offers the saved image to every app through a chooser.
 */
package com.dorletec.mirrorreflectioneffect;

class ShareMoreClickListener extends ShareImageClickListener {
    ShareMoreClickListener(Save_PreViewActivity previewActivity) {
        super(previewActivity, null);
    }
}
