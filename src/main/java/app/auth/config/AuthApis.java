/*
 * Builds two API definitions once, when the class is first initialized, and exposes them as
 * constants. Each pairs a label with its own AuthClientFactory (built with 1 or 2) and a fresh
 * ClientKey.
 */
package app.auth.config;

import app.api.ApiDefinition;
import app.api.ClientKey;

public abstract class AuthApis {
    public static final ApiDefinition GOOGLE_SIGN_IN_API;
    public static final ApiDefinition PROXY_API;

    static {
        ClientKey clientKey = new ClientKey();
        AuthClientFactory authClientFactory = new AuthClientFactory(1);
        GOOGLE_SIGN_IN_API = new ApiDefinition("Auth.GOOGLE_SIGN_IN_API", authClientFactory, clientKey);
        ClientKey clientKey2 = new ClientKey();
        AuthClientFactory authClientFactory2 = new AuthClientFactory(2);
        PROXY_API = new ApiDefinition("Auth.PROXY_API", authClientFactory2, clientKey2);
    }
}
