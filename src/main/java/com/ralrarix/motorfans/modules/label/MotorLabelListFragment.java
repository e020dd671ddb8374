/*
 * Inflates the label list layout for this fragment and hands the view to ButterKnife; no adapter
 * or data is attached in this code.
 */
package com.ralrarix.motorfans.modules.label;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/** A list of motorcycle labels. */
public class MotorLabelListFragment extends Fragment {

    RecyclerView vRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.app_fragment_motor_label_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
