/*
 * Records the screen, plus the microphone when it can be opened, into a timestamped MP4 file
 * through one shared instance. A caller first passes a MediaProjection and a directory to init.
 * init builds fixed video and audio encoder settings, a virtual display sized to the video, and a
 * ScreenRecord that writes to the new file. startRecord runs that recorder, and stopRecorder quits
 * it and clears the recorder and display so the next init builds fresh ones. When the recorder
 * stops, its callback posts stopRecorder and the listener's onStop through a Handler, and deletes
 * the file if an error is reported.
 */
package com.tencent.map.screen;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.tencent.map.screen.encode.AudioEncodeConfig;
import com.tencent.map.screen.encode.VideoEncodeConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenRecordManager {

    static final String VIDEO_AVC = "video/avc"; // H.264 Advanced Video
    static final String AUDIO_AVC = "audio/mp4a-latm";
    /**
     * Static, so one value serves every recording; it goes into each file name after the timestamp
     * and must be set before init to take effect.
     */
    private static String uuid = "";

    private static ScreenRecordManager mInstance = new ScreenRecordManager();
    private OnRecordListener onRecordListener;

    public static ScreenRecordManager getInctance() {
        return mInstance;
    }
    private MediaProjection mMediaProjection;

    private ScreenRecord mRecorder;
    private boolean isRecording = false;
    private String mOutputPath = null;
    /**
     * onPrepare and onStart run synchronously around the recorder start in startRecord; onStop
     * runs later from the posted stop callback.
     */
    public interface OnRecordListener{
        void onPrepare();
        void onStart();
        void onStop();
    }


    /**
     * 录制视频的编码率controller
     */
    public int bitrateScale = 8000;

    /**
     * Fixed 480×720 output at 30 frames per second, with the bitrate scaled from bitrateScale.
     */
    private VideoEncodeConfig createVideoConfig() {
        final int _bitrateScale = bitrateScale;
        final String codec = "OMX.hisi.video.encoder.avc";
        final String mime = VIDEO_AVC;
        final int width = 480;
        final int height = 720;

        int bitrate = _bitrateScale * 20;
        int framerate = 30;
        int iframe = 5;
        return new VideoEncodeConfig(width, height, bitrate,
                framerate, iframe, codec, mime, null);
    }
    /**
     * Mono at 11025 Hz, the same rate isMicFree probes with, and the bitrate equals bitrateScale.
     */
    private AudioEncodeConfig createAudioConfig() {
        final int _bitrateScale = bitrateScale;

        final String codec = "OMX.google.aac.encoder";
        final String mime = AUDIO_AVC;
        int bitrate = _bitrateScale * 1;
        int samplerate = 11025;
        int channelCount = 1;
        int profile = 1;
        return new AudioEncodeConfig(codec, mime, bitrate, samplerate, channelCount, profile);
    }

    private VirtualDisplay mVirtualDisplay;
    /**
     * Reuses the cached display and resizes it only when its current size differs from the config;
     * the display is created with density 1 and no surface.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private VirtualDisplay getOrCreateVirtualDisplay(MediaProjection mp, VideoEncodeConfig config) {
        if (null == mVirtualDisplay) {
            mVirtualDisplay = mp.createVirtualDisplay("ScreenRecorder-display0",
                    config.width, config.height, 1,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, null/*Surface*/, null, null);
        } else {
            // resize if size not matched
            Point size = new Point();
            mVirtualDisplay.getDisplay().getSize(size);
            if (size.x != config.width || size.y != config.height) {
                mVirtualDisplay.resize(config.width, config.height, 1);
            }
        }
        return mVirtualDisplay;
    }

    private ScreenRecord newRecorder(MediaProjection mp, VideoEncodeConfig video,
                                     AudioEncodeConfig audio, final File output) {
        final VirtualDisplay display = getOrCreateVirtualDisplay(mp, video);
        ScreenRecord r = new ScreenRecord(video, audio,
                display, output.getAbsolutePath());
        r.setCallback(new ScreenRecord.Callback() {
            // The first presentation time seen becomes the zero point: a first stamp of 5000000 µs
            // and a later one of 7500000 µs give 2500 ms elapsed.
            long startTime = 0;

            @Override
            public void onStart() {
            }

            @Override
            public void onRecording(long presentationTimeUs) {
                if (startTime <= 0) {
                    startTime = presentationTimeUs;
                }
                long time = (presentationTimeUs - startTime) / 1000;

            }

            @Override
            public void onStop(Throwable error) {
                // A Handler built with no arguments binds to the calling thread's Looper, so
                // stopRecorder and the listener run later on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        stopRecorder();
                        if (onRecordListener != null) {
                            onRecordListener.onStop();
                        }
                    }
                });
                // Runs at once, possibly before the posted stop, so a failed recording leaves no
                // output file.
                if (error != null) {
                    error.printStackTrace();
                    output.delete();
                }
            }
        });
        return r;
    }

    public static void setUuid(String uuid) {
        ScreenRecordManager.uuid = uuid;
    }

    public String getSavePath() {
        return mOutputPath;
    }

    /**
     * 初始化屏幕录像
     * @param mMediaProjection 权限获取
     * @param path 文件保存路径
     */
    public void init(MediaProjection mMediaProjection, String path) {
        // Only acts when no recorder exists; repeated calls are ignored until stopRecorder clears
        // it.
        if (mRecorder == null) {
            this.mMediaProjection = mMediaProjection;
            VideoEncodeConfig video = createVideoConfig();
            // A busy microphone yields a null audio config, meaning a video-only recording.
            AudioEncodeConfig audio = isMicFree() ? createAudioConfig() : null;
            if (video == null) {
                return;
            }
            // With no path nothing is created, so isInited stays false.
            if (path == null || path.isEmpty()) {
                cancelRecorder();
                return;
            }
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final SimpleDateFormat formattor = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.US);
            // The name is the directory, a yyyyMMdd_HHmmss timestamp, "_", the uuid and ".mp4";
            // for example, uuid "abc" gives "<dir>/<timestamp>_abc.mp4".
            this.mOutputPath = path + File.separator + formattor.format(new Date())
                    + "_" + uuid + ".mp4";
            final File file = new File(mOutputPath);
            Log.e("@@", "Create recorder with :" + video + " \n " + audio + "\n " + file);
            mRecorder = newRecorder(mMediaProjection, video, audio, file);
        }
    }

    private void cancelRecorder() {
        if (mRecorder == null) {
            return;
        }
       stopRecorder();
    }

    public boolean isInited() {
        return this.mRecorder != null;
    }


    /**
     * Probes the microphone with a temporary AudioRecord. It returns true only if the recorder
     * starts out stopped and then really enters the recording state; any exception gives false.
     */
    public boolean isMicFree() {
        boolean isMicOpen = true;
        final int minBuffer = AudioRecord.getMinBufferSize(11025, 1, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 11025,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT, minBuffer);
        try {
            isMicOpen = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED;
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                isMicOpen = false;
            }
        } catch (Exception e) {
            isMicOpen = false;
        } finally {
            // Released in every case so the probe does not hold the microphone.
            audioRecord.release();
        }
        return isMicOpen;
    }

    /**
     * False before init and after stopRecorder; otherwise it mirrors the recorder's running flag.
     */
    public boolean isRecording(){
        if (mRecorder == null){
            return false;
        }
        return mRecorder.isRunning();
    }

    public void setOnRecordListener(OnRecordListener onRecordListener){
        this.onRecordListener = onRecordListener;
    }


    /**
     * 开始录制屏幕
     */
    public void startRecord() throws IllegalArgumentException{
        // init must have succeeded first.
        if (mRecorder == null){
            throw new IllegalArgumentException("未初始化，请先调用init");
        }
        // An already running recorder returns without firing any listener callbacks.
        if (mRecorder.isRunning()) {
            return;
        }
        if (onRecordListener != null){
            onRecordListener.onPrepare();
        }
        mRecorder.start();
        if (onRecordListener != null){
            onRecordListener.onStart();
        }
    }

    /**
     * 结束录制
     */
    public void stopRecorder() {
        // With no recorder this only clears the fields; clearing the display reference makes the
        // next init create a new virtual display.
        if (this.mRecorder != null) {
            this.mRecorder.quit();
        }
        this.mRecorder = null;
        this.mVirtualDisplay = null;
    }
}
