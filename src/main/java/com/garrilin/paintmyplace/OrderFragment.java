/*
 * Fragment for the order screen that only inflates fragment_order and holds no state.
 */
package com.garrilin.paintmyplace;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The "Order a visit" screen.
 */
public class OrderFragment extends Fragment {

    public OrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment manager.
        return inflater.inflate(R.layout.fragment_order, container, false);
    }
}
