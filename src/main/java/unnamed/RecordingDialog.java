/*
 * A popup showing a volume image and elapsed recording time; callers feed it a volume in decibels
 * and elapsed milliseconds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import krt.wid.http.R;

public class RecordingDialog extends BasePopupWindow {
        private ImageView volumeImage;
        private TextView timeText;

        public RecordingDialog(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog, null);
            volumeImage = (ImageView) view.findViewById(android.R.id.progress);
            timeText = (TextView) view.findViewById(android.R.id.text1);
            setContentView(view);
        }

        public void setVolume(int volume) {
            // Maps volume onto drawable levels from 3000 upward; for example, 50 gives 3000 + 6000
            // × 50 / 100 = 6000, and 90 gives 8400.
            volumeImage.getDrawable().setLevel(3000 + 6000 * volume / 100);
        }

        public void setElapsed(long elapsed) {
            // Shown as mm:ss through TimeFormatter.
            timeText.setText(TimeFormatter.formatDuration(elapsed));
        }
    }
