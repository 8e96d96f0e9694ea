/*
 * Wraps an inflated audio_list layout whose root is itself the RecyclerView, so root and rvList
 * always point at the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarotia.diary.R;

/**
 * Holds the views of R.layout.audio_list: the list of one group's sounds.
 */
public final class AudioListBinding implements ViewBinding {
    public final RecyclerView root;

    public final RecyclerView rvList;

    public AudioListBinding(RecyclerView root, RecyclerView rvList) {
        this.root = root;
        this.rvList = rvList;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    public static AudioListBinding inflate(LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not turned into LayoutParams;
        // the container it is later added to supplies them.
        return bind(inflater.inflate(R.layout.audio_list, null, false));
    }

    public static AudioListBinding bind(View rootView) {
        // There is no child lookup and no missing-view error here: a root that is not a
        // RecyclerView fails with ClassCastException at this cast.
        RecyclerView rvList = (RecyclerView) rootView;
        return new AudioListBinding(rvList, rvList);
    }
}
