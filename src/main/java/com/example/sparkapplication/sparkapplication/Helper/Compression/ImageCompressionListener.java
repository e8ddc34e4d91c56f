/*
 * A callback pair for ImageCompression: onStart runs before the work, and onCompressed receives
 * the written path afterwards.
 */
package com.example.sparkapplication.sparkapplication.Helper.Compression;

public interface ImageCompressionListener{
    void onStart();
    void onCompressed(String filePath);
}
