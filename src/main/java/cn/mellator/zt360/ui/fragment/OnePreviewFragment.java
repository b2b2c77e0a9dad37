package cn.mellator.zt360.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Preview of a DVR with 1 camera (tag "record_fragment" in RecordActivity's previewContent): a full-size
 * CameraView, whose renderer starts the camera preview and feeds the 360° view. The GL thread
 * pauses and resumes with the fragment.
 */
public class OnePreviewFragment extends Fragment {
    private CameraView mCameraView;

    public static OnePreviewFragment newInstance() {
        return new OnePreviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCameraView = new CameraView(inflater.getContext());
        mCameraView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mCameraView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraView.onPause();
    }
}
