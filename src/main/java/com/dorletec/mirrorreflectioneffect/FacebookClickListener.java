/*
 * Sends the saved image only to package com.facebook.katana, with a toast when it is absent.
 */
package com.dorletec.mirrorreflectioneffect;

class FacebookClickListener extends ShareImageClickListener {
    FacebookClickListener(Save_PreViewActivity previewActivity) {
        super(previewActivity, "com.facebook.katana");
    }
}
