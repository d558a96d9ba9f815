/*
 * Sends the saved image only to package com.whatsapp, with a toast when it is absent.
 */
package com.dorletec.mirrorreflectioneffect;

class WhatsAppClickListener extends ShareImageClickListener {
    WhatsAppClickListener(Save_PreViewActivity previewActivity) {
        super(previewActivity, "com.whatsapp");
    }
}
