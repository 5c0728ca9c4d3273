// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm, play-services-gcm), which no
// registry serves: only the members the app calls. There is no GCM service here, so registering
// fails as it does on a device without Google's servers.
package com.google.android.gms.gcm;

import android.content.Context;
import java.io.IOException;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
