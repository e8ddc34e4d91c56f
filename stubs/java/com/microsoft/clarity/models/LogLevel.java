// Stand-in for Microsoft Clarity's LogLevel (not served by any registry here).
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
