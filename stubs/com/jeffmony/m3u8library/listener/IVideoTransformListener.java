/* Stand-in for the m3u8 merge library's listener (com.jeffmony.m3u8library), which is not served. */
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFinished();

    void onTransformFailed(Exception e);
}
