/*
 * Shows the school picker for the year-end update and works the same way as the other school
 * screen. It tints the spinner, wires the search box and queues a province list request whose
 * results go to SchoolYearEndUpdateCallback. Going back clears the static school and province in
 * YearEndUpdateUserActivity.
 */
package com.syvilio.olicomaths.ui.user_management;

import model.Province;
import model.School;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import androidx.core.content.ContextCompat;

import core.RequestManager;

import com.syvilio.olicomaths.R;

import app.adapters.SchoolListAdapter;

import app.userprofile.SchoolYearEndQueryListener;
import app.userprofile.SchoolYearEndUpdateCallback;

import com.android.volley.toolbox.JsonArrayRequest;

public class SchoolYearEndUpdateActivity extends Activity
{
    public Province province;
    public School schoolChoice;
    public ProgressBar progressBar;
    public static final int INITIAL_VALUE = 0;
    public SchoolListAdapter listAdapter;
    /**
     * Kept as a field, unlike SchoolUpdateActivity, so other code holding this activity can reach
     * the search box.
     */
    public SearchView searchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_selection);
        searchView = (SearchView) findViewById(R.id.school_search_view);

        progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                getApplicationContext(),R.color.olico_yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        // This is the same listener class SchoolUpdateActivity uses, built here with 0 instead of
        // that screen's number.
        searchView.setOnQueryTextListener(new SchoolYearEndQueryListener(0, this));

        // The spinner stays visible from here on, because nothing in this method hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // The first callback, built with 0, is the success listener for the province array. The
        // second, built with 1, is Volley's error listener.
        JsonArrayRequest provinceRequest = new JsonArrayRequest("https://learn.mathsportal.example/oas_api/v1.0.0/"+ "province", new SchoolYearEndUpdateCallback(this,0),new SchoolYearEndUpdateCallback(this,1));
        RequestManager.getInstance(SchoolYearEndUpdateActivity.this).add(provinceRequest);
    }

    @Override
    public final void onBackPressed() {
        // Reset before super closes the screen. With selectedProvince null,
        // YearEndUpdateUserActivity.onResume shows the "select school" label again.
        YearEndUpdateUserActivity.selectedSchoolChoice = new School("", 0);
        YearEndUpdateUserActivity.selectedProvince = null;
        super.onBackPressed();
    }

}
