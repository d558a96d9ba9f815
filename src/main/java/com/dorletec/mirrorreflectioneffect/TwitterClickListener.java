/*
 * Sends the saved image only to package com.twitter.android, with a toast when it is absent.
 */
package com.dorletec.mirrorreflectioneffect;

class TwitterClickListener extends ShareImageClickListener {
    TwitterClickListener(Save_PreViewActivity previewActivity) {
        super(previewActivity, "com.twitter.android");
    }
}
