// Stand-in for Microsoft Clarity's ApplicationFramework (not served by any registry here).
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}
