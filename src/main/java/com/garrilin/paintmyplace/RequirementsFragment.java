/*
 * Screen where the user picks painting requirements one drop-down row at a time and can ask for an
 * estimate. onCreateView looks up every row, label and icon, then registers the fragment itself as
 * the click listener for each row and for the Estimate button. A row click opens a fresh
 * PickerAction loaded from a string-array resource, and its dismiss listener copies the chosen
 * entry into that row's label. The external wall paint choice also shows or hides the filling and
 * which-sides sections. Confirming the estimate swaps in OrderFragment and updates MainActivity's
 * drawer and title.
 */
package com.garrilin.paintmyplace;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RequirementsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RequirementsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RequirementsFragment extends Fragment implements View.OnClickListener{
    /**
     * Bundle keys for the two factory arguments; newInstance writes them and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Context captured in onCreateView and reused for the pickers, the icon fonts and the estimate
     * dialog.
     */
    private Context mContext;

    private Button bEstimate;

    /**
     * Tappable drop-down rows; onClick opens a different picker for each one.
     */
    private RelativeLayout rlPlaceTypeDropDown;
    private RelativeLayout rlPaintDropDown;
    private RelativeLayout rlAreaDropDown;
    private RelativeLayout rlWallPaintDropDown;
    private RelativeLayout rlCeilingPaintDropDown;
    private RelativeLayout rlWoodSolutionDropDown;
    private RelativeLayout rlMetalSolutionDropDown;
    private RelativeLayout rlExternalWallPaintDropDown;
    private RelativeLayout rlWhichSidesDropDown;
    private RelativeLayout rlMainGateSolutionDropDown;

    /**
     * Each drop-down pairs a value label, which shows the confirmed choice, with an icon label
     * drawn in the custom typeface.
     */
    private TextView tvPlaceType;
    private TextView tvPlaceTypeIcon;
    private TextView tvPaintType;
    private TextView tvPaintIcon;
    private TextView tvAreaUnit;
    private TextView tvAreaIcon;
    private TextView tvWallPaintType;
    private TextView tvWallPaintIcon;
    private TextView tvCeilingPaintType;
    private TextView tvCeilingPaintIcon;
    private TextView tvWoodSolution;
    private TextView tvWoodSolutionIcon;
    private TextView tvMetalSolution;
    private TextView tvMetalSolutionIcon;
    private TextView tvExternalWallPaintType;
    private TextView tvExternalWallPaintIcon;
    private TextView tvWhichSides;
    private TextView tvWhichSidesIcon;
    private TextView tvMainGateSolution;
    private TextView tvMainGateSolutionIcon;

    /**
     * Sections and their separators that the external wall paint choice shows or hides together.
     */
    private LinearLayout llWithFilling;
    private LinearLayout llWhichSides;
    private View separatorWithFilling;
    private View separatorWhichSides;

    public RequirementsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RequirementsFragment.
     */
    public static RequirementsFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than into fields, so the framework hands
        // them back when it recreates the fragment and onCreate can read them again.
        RequirementsFragment fragment = new RequirementsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add entries to the host's options menu.
        setHasOptionsMenu(true);
        // Arguments are absent when the fragment is built with the plain constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_requirements, container, false);
        // Read here rather than in a field initializer, because the fragment has no context before
        // it is attached.
        mContext = getContext();

        // Every lookup below must match an id in fragment_requirements. A missing id returns null,
        // and the setTypeface or setOnClickListener calls further down then throw.
        llWithFilling = view.findViewById(R.id.llWithFilling);
        llWhichSides = view.findViewById(R.id.llWhichSides);

        separatorWithFilling = view.findViewById(R.id.separatorWithFilling);
        separatorWhichSides = view.findViewById(R.id.separatorWhichSides);

        rlPlaceTypeDropDown = view.findViewById(R.id.rlPlaceTypeDropDown);
        rlPaintDropDown = view.findViewById(R.id.rlPaintDropDown);
        rlAreaDropDown = view.findViewById(R.id.rlAreaDropDown);
        rlWallPaintDropDown = view.findViewById(R.id.rlWallPaintDropDown);
        rlCeilingPaintDropDown = view.findViewById(R.id.rlCeilingPaintDropDown);
        rlWoodSolutionDropDown = view.findViewById(R.id.rlWoodSolutionDropDown);
        rlMetalSolutionDropDown = view.findViewById(R.id.rlMetalSolutionDropDown);
        rlExternalWallPaintDropDown = view.findViewById(R.id.rlExternalWallPaintDropDown);
        rlWhichSidesDropDown = view.findViewById(R.id.rlWhichSidesDropDown);
        rlMainGateSolutionDropDown = view.findViewById(R.id.rlMainGateSolutionDropDown);

        tvPlaceType = view.findViewById(R.id.tvPlaceType);
        tvPlaceTypeIcon = view.findViewById(R.id.tvPlaceTypeIcon);
        tvPaintType = view.findViewById(R.id.tvPaintType);
        tvPaintIcon = view.findViewById(R.id.tvPaintIcon);
        tvAreaUnit = view.findViewById(R.id.tvAreaUnit);
        tvAreaIcon = view.findViewById(R.id.tvAreaIcon);
        tvWallPaintType = view.findViewById(R.id.tvWallPaintType);
        tvWallPaintIcon = view.findViewById(R.id.tvWallPaintIcon);
        tvCeilingPaintType = view.findViewById(R.id.tvCeilingPaintType);
        tvCeilingPaintIcon = view.findViewById(R.id.tvCeilingPaintIcon);
        tvWoodSolution = view.findViewById(R.id.tvWoodSolution);
        tvWoodSolutionIcon = view.findViewById(R.id.tvWoodSolutionIcon);
        tvMetalSolution = view.findViewById(R.id.tvMetalSolution);
        tvMetalSolutionIcon = view.findViewById(R.id.tvMetalSolutionIcon);
        tvExternalWallPaintType = view.findViewById(R.id.tvExternalWallPaintType);
        tvExternalWallPaintIcon = view.findViewById(R.id.tvExternalWallPaintIcon);
        tvWhichSides = view.findViewById(R.id.tvWhichSides);
        tvWhichSidesIcon = view.findViewById(R.id.tvWhichSidesIcon);
        tvMainGateSolution = view.findViewById(R.id.tvMainGateSolution);
        tvMainGateSolutionIcon = view.findViewById(R.id.tvMainGateSolutionIcon);

        bEstimate = view.findViewById(R.id.bEstimate);

        // Only the icon labels get this typeface; the value labels keep the app-wide default set
        // at startup.
        tvPlaceTypeIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvPaintIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvAreaIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvWallPaintIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvCeilingPaintIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvWoodSolutionIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvMetalSolutionIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvExternalWallPaintIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvWhichSidesIcon.setTypeface(Utility.applyCustomFont(mContext));
        tvMainGateSolutionIcon.setTypeface(Utility.applyCustomFont(mContext));

        // One listener serves all eleven views, the Estimate button and ten rows, and onClick
        // tells them apart by id.
        bEstimate.setOnClickListener(this);
        rlPlaceTypeDropDown.setOnClickListener(this);
        rlPaintDropDown.setOnClickListener(this);
        rlAreaDropDown.setOnClickListener(this);
        rlWallPaintDropDown.setOnClickListener(this);
        rlCeilingPaintDropDown.setOnClickListener(this);
        rlWoodSolutionDropDown.setOnClickListener(this);
        rlMetalSolutionDropDown.setOnClickListener(this);
        rlExternalWallPaintDropDown.setOnClickListener(this);
        rlWhichSidesDropDown.setOnClickListener(this);
        rlMainGateSolutionDropDown.setOnClickListener(this);

        return view;
    }

    /**
     * Forwards a URI to the host only while attached; between onDetach and the next onAttach the
     * call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Attaching to any other context
        // fails at once with a RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment no longer holds the activity after detaching.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch(v.getId()){
            case R.id.bEstimate:
                // The estimate text is fixed; estimateListener decides what happens after the user
                // answers.
                Utility.confirmationDialog(mContext, estimateListener, "Estimate", "Estimated cost of painting your place is between :\nRs. 10,000 to Rs. 500,000");
                break;

            case R.id.rlPlaceTypeDropDown:
                // Each click builds a new picker, so an earlier pick is never carried over and the
                // dismiss listener sees only this dialog's result. For example, with five place
                // types the picker ranges from 0 to 4. Choosing the third and pressing Done makes
                // getSelectedIndex 2, and the label shows placeTypes[2].
                String[] placeTypes = getResources().getStringArray(R.array.place_types);
                final PickerAction action = new PickerAction(mContext, placeTypes, "Select Place Type");
                // The label is updated on dismiss rather than inside the dialog because Cancel and
                // Done both dismiss. An index of -1 marks Cancel or an empty list and leaves the
                // old text in place.
                action.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(action.getSelectedIndex()!=-1){
                            tvPlaceType.setText(action.getSelectedValue());
                        }
                    }
                });
                // show returns at once; the selection arrives later through onDismiss.
                action.show();
                View child = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child.findViewById(R.id.view);
                break;

            case R.id.rlPaintDropDown:
                // Same pattern as the place type row, with the result written into tvPaintType.
                String[] paintTypes = getResources().getStringArray(R.array.paint_types);
                final PickerAction action1 = new PickerAction(mContext, paintTypes, "Select Paint Type");
                action1.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancel keeps whatever paint type was shown before, including the
                        // layout's initial text.
                        if(action1.getSelectedIndex()!=-1){
                            tvPaintType.setText(action1.getSelectedValue());
                        }
                    }
                });
                action1.show();
                View child1 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child1.findViewById(R.id.view);
                break;

            case R.id.rlAreaDropDown:
                // The chosen unit only changes the label; nothing here converts or stores an area
                // value.
                String[] areaUnits = getResources().getStringArray(R.array.area_units);
                final PickerAction action2 = new PickerAction(mContext, areaUnits, "Select Area Unit");
                action2.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Same -1 check as the other rows, so Cancel leaves the unit label
                        // unchanged.
                        if(action2.getSelectedIndex()!=-1){
                            tvAreaUnit.setText(action2.getSelectedValue());
                        }
                    }
                });
                action2.show();
                View child2 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child2.findViewById(R.id.view);
                break;

            case R.id.rlWallPaintDropDown:
                // Wall paint options come from wall_paint_types and end up in tvWallPaintType.
                String[] wallPaintTypes = getResources().getStringArray(R.array.wall_paint_types);
                final PickerAction action3 = new PickerAction(mContext, wallPaintTypes, "Select Wall Paint");
                action3.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(action3.getSelectedIndex()!=-1){
                            tvWallPaintType.setText(action3.getSelectedValue());
                        }
                    }
                });
                action3.show();
                View child3 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child3.findViewById(R.id.view);
                break;

            case R.id.rlCeilingPaintDropDown:
                // Ceiling paint follows the same flow, using its own array and label.
                String[] ceilingPaintTypes = getResources().getStringArray(R.array.ceiling_paint_types);
                final PickerAction action4 = new PickerAction(mContext, ceilingPaintTypes, "Select Ceiling Paint");
                action4.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The ceiling label changes only on Done with a non-empty list.
                        if(action4.getSelectedIndex()!=-1){
                            tvCeilingPaintType.setText(action4.getSelectedValue());
                        }
                    }
                });
                action4.show();
                View child4 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child4.findViewById(R.id.view);
                break;

            case R.id.rlWoodSolutionDropDown:
                // Wood solution choices come from wood_solution_types, and the result is written
                // into tvWoodSolution.
                String[] woodSolutionTypes = getResources().getStringArray(R.array.wood_solution_types);
                final PickerAction action5 = new PickerAction(mContext, woodSolutionTypes, "Select Wood Solution");
                action5.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(action5.getSelectedIndex()!=-1){
                            tvWoodSolution.setText(action5.getSelectedValue());
                        }
                    }
                });
                action5.show();
                View child5 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child5.findViewById(R.id.view);
                break;

            case R.id.rlMetalSolutionDropDown:
                // Metal solution choices come from metal_solution_types, and the result is written
                // into tvMetalSolution.
                String[] metalSolutionTypes = getResources().getStringArray(R.array.metal_solution_types);
                final PickerAction action6 = new PickerAction(mContext, metalSolutionTypes, "Select Metal Solution");
                action6.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(action6.getSelectedIndex()!=-1){
                            tvMetalSolution.setText(action6.getSelectedValue());
                        }
                    }
                });
                action6.show();
                View child6 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child6.findViewById(R.id.view);
                break;

            case R.id.rlExternalWallPaintDropDown:
                String[] externalWallPaintTypes = getResources().getStringArray(R.array.external_wall_paint_types);
                // This is the one row whose choice also changes the layout, not just its own
                // label.
                final PickerAction action7 = new PickerAction(mContext, externalWallPaintTypes, "Select External Wall Paint");
                action7.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(action7.getSelectedIndex()!=-1){
                            tvExternalWallPaintType.setText(action7.getSelectedValue());
                            // The match ignores case but must cover the whole string, so any other
                            // option shows the sections again. Picking a real paint type after
                            // choosing this option therefore restores the filling and which-sides
                            // rows and their separators.
                            if(action7.getSelectedValue().equalsIgnoreCase("External Paint Not Required")){
                                // All four views are hidden together, so no separator is left
                                // dangling above a hidden section.
                                llWithFilling.setVisibility(View.GONE);
                                llWhichSides.setVisibility(View.GONE);
                                separatorWithFilling.setVisibility(View.GONE);
                                separatorWhichSides.setVisibility(View.GONE);
                            } else {
                                llWithFilling.setVisibility(View.VISIBLE);
                                llWhichSides.setVisibility(View.VISIBLE);
                                separatorWithFilling.setVisibility(View.VISIBLE);
                                separatorWhichSides.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                action7.show();
                View child7 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child7.findViewById(R.id.view);
                break;

            case R.id.rlWhichSidesDropDown:
                // The sides list lives inside llWhichSides, so this row is reachable only while
                // external paint is selected.
                String[] externalSides = getResources().getStringArray(R.array.external_sides);
                final PickerAction action8 = new PickerAction(mContext, externalSides, "Select External Sides");
                action8.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancel leaves the sides label as it was, even if the paint type changed
                        // since then.
                        if(action8.getSelectedIndex()!=-1) {
                            tvWhichSides.setText(action8.getSelectedValue());
                        }
                    }
                });
                action8.show();
                View child8 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child8.findViewById(R.id.view);
                break;

            case R.id.rlMainGateSolutionDropDown:
                // Main gate options come from main_gate_solution_types, and the result is written
                // into tvMainGateSolution.
                String[] mainGateSolutionTypes = getResources().getStringArray(R.array.main_gate_solution_types);
                final PickerAction action9 = new PickerAction(mContext, mainGateSolutionTypes, "Select Main Gate Solution");
                action9.setOnDismissListener(new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // As with the other rows, only Done on a non-empty list changes the label.
                        if(action9.getSelectedIndex()!=-1) {
                            tvMainGateSolution.setText(action9.getSelectedValue());
                        }
                    }
                });
                action9.show();
                View child9 = getActivity().getLayoutInflater().inflate(R.layout.color_shade_item, null);
                child9.findViewById(R.id.view);
                break;
        }
    }

    /**
     * Handed to the estimate dialog; only a yes answer acts.
     */
    DialogResponseListener estimateListener = new DialogResponseListener() {
        @Override
        public void onYes() {
            OrderFragment newFragment = new OrderFragment();
            // replace removes whatever fragment sits in mainFrame, this one included. No back
            // stack entry is added, so Back does not return to the requirements screen.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.mainFrame, newFragment);
            // commit only schedules the swap, so the drawer item and title below change before
            // OrderFragment is on screen. Both following casts assume the host is MainActivity;
            // any other host throws ClassCastException.
            ft.commit();
            ((MainActivity)getActivity()).getNavigationView().setCheckedItem(R.id.order);
            ((MainActivity)getActivity()).getSupportActionBar().setTitle("Order a visit");
        }

        @Override
        public void onNo() {
            //do nothing
        }
    };

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Single callback through which onButtonPressed passes a URI to the host.
         */
        void onFragmentInteraction(Uri uri);
    }
}
