/*
 * Full-screen dialog for press-and-hold video recording. A touch listener on recordBtn starts a
 * take on press. Sliding more than 100 px up marks it for cancelling, and releasing either
 * discards it, rejects it as too short, or finishes it. Recorder progress and completion callbacks
 * post messages to handler, which updates the timer and bar or finishes the take. The flags isIdle
 * and cancelPending are shared between the touch listener, the handler and resetRecording. On
 * every resume the camera and microphone permissions are checked and the recorder is reset, and a
 * finished take's file path goes to OnRecordFinishListener.
 */
package krt.wid.tour_gz.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

import krt.wid.tour_gz.R;

import android.support.annotation.Nullable;
public class RecordDialog extends DialogFragment {

    private static final int REQUEST_PERMISSION_CAMERA = 110;
    private static final int REQUEST_PERMISSION_AUDIO = 111;
    /**
     * Message codes for handler: a progress tick refreshes the bar and timer, and a finish request
     * ends or discards the take.
     */
    private static final int MSG_PROGRESS = 100;
    private static final int MSG_FINISH_RECORD = 101;
    @BindView(R.id.movieRecorderView)
    MovieRecorderView movieRecorderView;
    @BindView(R.id.textView_release_to_cancel)
    TextView textViewReleaseToCancel;
    @BindView(R.id.textView_up_to_cancel)
    TextView textViewUpToCancel;
    @BindView(R.id.textView_count_down)
    TextView textViewCountDown;
    @BindView(R.id.progressBar_loading)
    ProgressBar progressVideo;
    @BindView(R.id.record_controller)
    TextView recordBtn;
    @BindView(R.id.rl_bottom_root)
    RelativeLayout rlBottomRoot;
    /**
     * isIdle is false only while a take is running. cancelPending is true while the finger is more
     * than 100 px above where it went down.
     */
    private boolean isIdle = true;
    private boolean cancelPending = false;
    private int recordedSeconds         = 0;
    private OnRecordFinishListener listener;
    private float touchStartY;

    /**
     * Recorder callbacks and the touch listener post here, so progress and finish are handled as
     * ordered messages on the handler's thread rather than inside the recorder's callbacks.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Seconds are padded to two digits by hand: 7 shows "00:07" and 10 shows "00:10".
                // The bar's max is 10.
                case MSG_PROGRESS:
                    progressVideo.setProgress(recordedSeconds);
                    if (recordedSeconds < 10) {
                        textViewCountDown.setText("00:0" + recordedSeconds);
                    } else {
                        textViewCountDown.setText("00:" + recordedSeconds);
                    }
                    break;
                // A finish that arrives while the finger is in the cancel zone discards the take.
                // Otherwise the button is disabled so no new take can start, and isIdle is set
                // true first because finishRecording does nothing while it is false.
                case MSG_FINISH_RECORD:
                    if (cancelPending) {
                        resetRecording();
                    } else {
                        isIdle = true;
                        recordBtn.setEnabled(false);
                        finishRecording();
                    }
                    break;
            }
            return false;
        }
    });

    public void setListener(OnRecordFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the recorder and hands the file's absolute path to the listener. The dialog is
     * dismissed only when both a listener and a record file exist; otherwise it stays open with
     * the recorder stopped.
     */
    private void finishRecording() {
        // 停止录制
        if (isIdle) {
            movieRecorderView.stop();
            if (this.listener != null && movieRecorderView.getRecordFile() != null) {
                listener.onRecordFinished(movieRecorderView.getRecordFile().getAbsolutePath());
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_record_video, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setupViews() {
        textViewCountDown.setText("00:00");

        // 调整摄像头位置
        int mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) movieRecorderView.getLayoutParams();
        // The preview is sized to a 3:4 portrait frame at full screen width, so 1080 px wide gives
        // 1440 px tall.
        params.height = mScreenWidth * 4 / 3;
        movieRecorderView.setLayoutParams(params);

        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) rlBottomRoot.getLayoutParams();
        // The division happens first, so a 1000 px width gives 2 * 333 = 666 px, not 667.
        buttonParams.height = 2 * (mScreenWidth / 3);
        rlBottomRoot.setLayoutParams(buttonParams);


        recordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Pressing starts a take. State is cleared, and the start Y is kept as the
                // reference for the swipe-up cancel. The recorder's own completion posts the same
                // finish message as a normal release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // 开始录制
                    textViewUpToCancel.setVisibility(View.VISIBLE);
                    isIdle = false;
                    cancelPending = false;
                    touchStartY = event.getY();
                    recordBtn.animate().scaleX(0.8f).scaleY(0.8f).setDuration(500).start();
                    movieRecorderView.record(new MovieRecorderView.OnRecordCompleteListener() {
                        @Override
                        public void onRecordComplete() {
                            handler.sendEmptyMessage(MSG_FINISH_RECORD);
                        }
                    });
                } else if (event.getAction() == MotionEvent.ACTION_UP) { // 结束录制
                    textViewUpToCancel.setVisibility(View.GONE);
                    textViewReleaseToCancel.setVisibility(View.GONE);
                    recordBtn.animate().scaleX(1f).scaleY(1f).setDuration(500).start();
                    // Screen Y grows downward, so a start Y more than 100 px greater than the
                    // release Y means the finger slid up. The take is then discarded, unless a
                    // finish has already set isIdle back to true.
                    if (touchStartY - event.getY() > 100) {
                        if (!isIdle) {
                            resetRecording();
                        }
                    } else {
                        // Only a time count above 3 is kept. Anything shorter shows a toast and is
                        // discarded.
                        if (movieRecorderView.getTimeCount() > 3) {
                            handler.sendEmptyMessage(MSG_FINISH_RECORD);
                        } else {
                            //  说明录制时间太短
                            Toast.makeText(getActivity(), "视频录制时间太短", Toast.LENGTH_SHORT).show();
                            resetRecording();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The same 100 px threshold is tracked during the drag, so the hint texts and
                    // cancelPending follow the finger. Visibility is switched only when the
                    // threshold is crossed, not on every move.
                    if (touchStartY - event.getY() > 100) {
                        cancelPending = true;
                        if (textViewUpToCancel.getVisibility() == View.VISIBLE) {
                            textViewUpToCancel.setVisibility(View.GONE);
                            textViewReleaseToCancel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        cancelPending = false;
                        if (textViewUpToCancel.getVisibility() == View.GONE) {
                            textViewUpToCancel.setVisibility(View.VISIBLE);
                            textViewReleaseToCancel.setVisibility(View.GONE);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    resetRecording();
                }
                // Consuming every event keeps the button receiving MOVE and UP for the gesture
                // that started on it.
                return true;
            }
        });

        // This matches the ten-second scale of the timer text. Progress callbacks store the
        // seconds and post MSG_PROGRESS.
        progressVideo.setMax(10);
        movieRecorderView.setOnRecordProgressListener(new MovieRecorderView.OnRecordProgressListener() {
            @Override
            public void onRecordProgress(int millisToFinish, int currentSeconds) {
                recordedSeconds = currentSeconds;
                handler.sendEmptyMessage(MSG_PROGRESS);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the recorder is reset and the camera reinitialized each time
        // the dialog returns to the foreground.
        checkPermissions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Camera and microphone must both already be granted. This only checks and never requests
     * them, and it closes the host activity when either is missing.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            // 初始化视频拍摄工具
            resetRecording();
        } else {
            Toast.makeText(getActivity(), "视频录制和录音没有授权", Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }

    /**
     * Deletes any recorded file before stopping, then restores the idle state and default views
     * and reopens the camera. An IOException from initCamera is only printed.
     */
    private void resetRecording() {
        if (movieRecorderView.getRecordFile() != null)
            movieRecorderView.getRecordFile().delete();
        movieRecorderView.stop();

        isIdle = true;
        recordedSeconds = 0;
        // reset views
        progressVideo.setProgress(0);
        textViewCountDown.setText("00:00");
        recordBtn.setEnabled(true);
        textViewUpToCancel.setVisibility(View.GONE);
        textViewReleaseToCancel.setVisibility(View.GONE);
        try {
            movieRecorderView.initCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface OnRecordFinishListener {
        void onRecordFinished(String recordFilePath);
    }
}
