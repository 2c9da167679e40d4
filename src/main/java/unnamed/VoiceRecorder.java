/*
 * Records audio into a timestamped file under a save directory while showing a popup with live
 * volume and elapsed time. start requests storage and microphone permissions and, on grant,
 * creates a new recorder, shows the popup and begins a polling loop; stop ends recording and hides
 * the popup, which also ends the loop.
 */
package unnamed;

import android.Manifest;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.blankj.utilcode.util.AppUtils;

public class VoiceRecorder {
    private RecordingDialog dialog;
    /**
     * Replaced by a new recorder on each successful start.
     */
    private AudioRecorder recorder;

    private File outputFile;
    /**
     * A no-argument Handler posts to the looper of the thread that creates this object.
     */
    private Handler handler = new Handler();

    /** 上下文 */
    private FragmentActivity activity;
    /**
     * Set when recording starts; the elapsed time shown in the popup is measured from here.
     */
    private long startTime;
    private String saveDir;

    public VoiceRecorder(FragmentActivity activity, String saveDir) {
        /** 创建实例必须继承与FragmentActivity！！！ */
        this.activity = activity;
        this.saveDir = saveDir;
        init();
    }
    /** 默认保存在外部存储的应用目录/record/下
     * {@link VoiceRecorder}
     *  */
    public VoiceRecorder(FragmentActivity activity) {
        /** 创建实例必须继承与FragmentActivity！！！ */
        this(activity, Environment.getExternalStorageDirectory() +
                File.separator + AppUtils.getAppName() + File.separator + "record");
    }
    /**
     * The dialog is set up once, at construction; the save directory is also checked before each recording.
     */
    private void init(){
        dialog = new RecordingDialog(activity);
        dialog.setBackgroundAlpha(0.98f);
        createDir();
    }

    /** 创建目录 */
    private void createDir(){
        File file = new File(saveDir);
        //如果目录不存在则创建
        if (!file.exists())
            file.mkdirs();
    }
    /** 开始录制 */
    public void start(final View view) {
        // A second start while recording is ignored.
        if (recorder != null && recorder.isRecording()) {
            //正在录制 跳过
            return;
        }
        //先获取权限再录音
        RxPermissionHelper.getInstance().requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
                }, new RxPermissionHelper.PermissionResultListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        // A denied permission, or an IOException when starting, leaves no
                        // recording and no popup, with only a stack trace for the exception.
                        if(isSuccess){
                            try {
                                createDir();
                                // outputFile is replaced before the recorder starts, so
                                // getOutputFile then refers to the new file.
                                outputFile = new File(saveDir, createFileName());
                                recorder = new AudioRecorder(outputFile);
                                recorder.start();
                                startTime = System.currentTimeMillis();
                                dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
                                // The first call runs at once; it then schedules itself again.
                                updateVolume();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /** 停止录制 */
    public void stop() {
        // Does nothing when no recording is running.
        if (recorder != null && recorder.isRecording()) {
            recorder.stop();
            dialog.dismiss();
        }
    }

    /** 更新音量 */
    private void updateVolume() {
        if (recorder != null && recorder.isRecording()) {
            double amplitude = recorder.getAmplitude();
            // Amplitude of 1 or less gives 0 dB or below, so those readings skip the volume update.
            if (amplitude > 1) {
                // get decibel from amplitude
                double db = 20 * Math.log10(amplitude);
                // The cast truncates; for example, an amplitude of 1000 gives 60 dB, shown as
                // level 6600.
                dialog.setVolume((int) db);
            }
            // Elapsed time updates on every tick, even when the volume was skipped.
            dialog.setElapsed(System.currentTimeMillis() - startTime);

            // Polls every 100 ms; once stop makes isRecording false, the next call schedules
            // nothing and the loop ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateVolume();
                }
            }, 100);
        }
    }

    /** 获取录制的文件 */
    public File getOutputFile() {
        // Null before any recording and when the file does not exist on disk.
        if (outputFile != null && outputFile.exists()) {
            return outputFile;
        }

        return null;
    }

    /** 创建文件名 */
    private String createFileName() {
        // HH is the 24-hour hour. Names look like record_yyyy-MM-dd HH:mm:ss.mp3, spaces and
        // colons included.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = new StringBuilder();
        sb.append("record").append("_");
        sb.append(format.format(new Date())).append(".mp3");
        return sb.toString();
    }

}
