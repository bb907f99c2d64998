/*
 * Builds the API base URL by choosing the debug or release host and appending the relative path.
 */
package com.app.kent.base.net.provider;

public interface ApiConfigProvider {
    default String getApiBaseUrl(){
        return (isDebug() ? getDebugHost()  : getReleaseHost())+getApiRelativePath();
    }

    boolean isDebug();

    String getDebugHost();

    String getReleaseHost();

    String getApiRelativePath();

}
