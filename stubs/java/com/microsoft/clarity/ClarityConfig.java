// Stand-in for Microsoft Clarity's ClarityConfig (not served by any registry here): the settings given
// to Clarity.initialize, kept as given.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

/**
 * Keeps the settings in private fields with no getters, where Clarity's own class exposes them as
 * properties.
 */
public class ClarityConfig {
    private final String projectId, userId;
    private final LogLevel logLevel;
    private final boolean allowMeteredNetworkUsage, enableWebViewCapture;
    private final List<String> allowedDomains;
    private final ApplicationFramework applicationFramework;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
                         boolean enableWebViewCapture, List<String> allowedDomains,
                         ApplicationFramework applicationFramework) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
        this.allowMeteredNetworkUsage = allowMeteredNetworkUsage;
        this.enableWebViewCapture = enableWebViewCapture;
        this.allowedDomains = allowedDomains;
        this.applicationFramework = applicationFramework;
    }
}
