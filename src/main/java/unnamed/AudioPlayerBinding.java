/*
 * Finds the back button and the player inside an inflated audio_player layout and keeps them with
 * the LinearLayout root, failing at once when either child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotia.diary.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the views of R.layout.audio_player: the back button and the player (the layout also holds
 * the sleep timer, which runs on its own).
 */
public final class AudioPlayerBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView vBack;

    public final StandardGSYVideoPlayer vAudioSampleVideo;

    public AudioPlayerBinding(LinearLayout root, ImageView vBack, StandardGSYVideoPlayer vAudioSampleVideo) {
        this.root = root;
        this.vBack = vBack;
        this.vAudioSampleVideo = vAudioSampleVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AudioPlayerBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container.
        return bind(inflater.inflate(R.layout.audio_player, null, false));
    }

    public static AudioPlayerBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, and vBack is checked before
        // vAudioSampleVideo, so breaking out of this block leaves id naming the first child not
        // found.
        missingId: {
            id = R.id.vBack;
            ImageView vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.vAudioSampleVideo;
            StandardGSYVideoPlayer vAudioSampleVideo = ViewBindings.findChildViewById(rootView, id);
            if (vAudioSampleVideo == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a LinearLayout throws
            // ClassCastException.
            return new AudioPlayerBinding((LinearLayout) rootView, vBack, vAudioSampleVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
