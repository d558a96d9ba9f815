/*
 * Sends the saved image only to package com.instagram.android, with a toast when it is absent.
 */
package com.dorletec.mirrorreflectioneffect;

class InstagramClickListener extends ShareImageClickListener {
    InstagramClickListener(Save_PreViewActivity previewActivity) {
        super(previewActivity, "com.instagram.android");
    }
}
