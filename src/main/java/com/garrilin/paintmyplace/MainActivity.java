/*
 * Shows one of two screens in mainFrame, chosen from the navigation drawer, and keeps the drawer's
 * checked item and the action bar title matched to the screen shown. onCreate wires the drawer,
 * its toggle and the up button. On a fresh start it routes the requirements item through
 * onNavigationItemSelected, the same path a drawer tap takes. That method swaps the fragment,
 * marks the item, sets the title and closes the drawer.
 */
package com.garrilin.paintmyplace;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Hosts the screens in mainFrame and switches between them from the navigation drawer.
 */
public class MainActivity extends AppCompatActivity implements RequirementsFragment.OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle listens to the drawer so the home icon follows its open state; syncState,
        // after home-as-up is enabled, draws the icon for the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
        // A restored activity keeps the fragment the framework brings back.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.requirements));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only the order item maps to OrderFragment; every other id, requirements included, falls
        // to RequirementsFragment.
        Fragment fragment = item.getItemId() == R.id.order ? new OrderFragment() : new RequirementsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment).commit();
        navigationView.setCheckedItem(item.getItemId());
        getSupportActionBar().setTitle(item.getTitle());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; any other item goes
        // to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        //no interaction is sent yet
    }
}
