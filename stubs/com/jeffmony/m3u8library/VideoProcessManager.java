/*
 * Stand-in for the m3u8 merge library (com.jeffmony.m3u8library), which is not served and merges
 * with native code: it joins the segments a local playlist lists, in order, into one output file,
 * on a thread of its own, and reports progress (0-100), the end or the failure on the main thread.
 */
package com.jeffmony.m3u8library;

import android.os.Handler;
import android.os.Looper;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class VideoProcessManager {
    private static final VideoProcessManager INSTANCE = new VideoProcessManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static VideoProcessManager getInstance() {
        return INSTANCE;
    }

    public void transformM3U8ToMp4(String inputPath, String outputPath, IVideoTransformListener listener) {
        new Thread(() -> {
            try {
                File playlist = new File(inputPath);
                List<File> segments = new ArrayList<>();
                for (String line : Files.readAllLines(playlist.toPath())) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        segments.add(new File(playlist.getParentFile(), line.trim()));
                    }
                }
                try (FileOutputStream out = new FileOutputStream(outputPath)) {
                    for (int i = 0; i < segments.size(); i++) {
                        out.write(Files.readAllBytes(segments.get(i).toPath()));
                        float progress = 100f * (i + 1) / segments.size();
                        main.post(() -> listener.onTransformProgress(progress));
                    }
                }
                main.post(listener::onTransformFinished);
            } catch (IOException e) {
                main.post(() -> listener.onTransformFailed(e));
            }
        }).start();
    }
}
