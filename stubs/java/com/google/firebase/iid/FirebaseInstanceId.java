// Stand-in for Firebase's instance-id service, a sign-in service that needs a Firebase project
// and Google's servers. The token is made on this device the first time it is asked for and kept
// for the life of the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Made locally from a random UUID, not issued by Firebase servers.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
