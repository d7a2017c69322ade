/*
 * Onboarding screen in which a ViewPager pages through painting steps, each an image with a
 * caption, and a Skip button leaves for MainActivity.
 */
package com.garrilin.paintmyplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class TutorialActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Parallel to mImageText: page i pairs image i with caption i, so both arrays must keep the
     * same length and order, eight entries each.
     */
    private int mImageResources[] = {R.mipmap.tutorial1, R.mipmap.tutorial2, R.mipmap.tutorial3, R.mipmap.tutorial4, R.mipmap.tutorial5, R.mipmap.tutorial6, R.mipmap.tutorial7, R.mipmap.tutorial8};

    private String mImageText[] = {"Clean walls using pressure washer", "Repairing damaged surfaces like wood, masonry, metal, siding or stuco", "Removing loose or chipped paint", "Adding caulk along surface where different materials meet", "Applying stain removing primer for any strains or visible wood knots", "Covering doors, windows and lights", "Brushing or spraying paint", "Painting woodwork and doors using paint brush"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ViewPager viewPager = findViewById(R.id.viewPager);
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(this, mImageResources, mImageText);
        viewPager.setAdapter(tutorialPagerAdapter);
        // Skip is the only view given a click listener, so onClick handles just that id.
        findViewById(R.id.bSkip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.bSkip:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finish removes the tutorial from the back stack, so Back from MainActivity does
                // not return to it.
                finish();
                break;
        }
    }
}
