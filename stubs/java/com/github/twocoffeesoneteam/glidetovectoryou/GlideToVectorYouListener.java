// Stand-in for GlideToVectorYou's listener (not served by any registry here): told whether the image loaded.
package com.github.twocoffeesoneteam.glidetovectoryou;

public interface GlideToVectorYouListener {
    void onLoadFailed();

    void onResourceReady();
}
