/*
 * Shows the school picker for the profile update screen. It tints the progress spinner, attaches a
 * search listener and queues a province list request whose results go to SchoolUpdateCallback.
 * Pressing back clears the school and province held in UpdateUserActivity's static fields.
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
import app.userprofile.SchoolUpdateCallback;

import com.android.volley.toolbox.JsonArrayRequest;

public class SchoolUpdateActivity extends Activity
{
    public Province province;
    public School schoolChoice;
    public ProgressBar progressBar;
    public static final int INITIAL_VALUE = 0;
    public SchoolListAdapter listAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_selection);

        progressBar = findViewById(R.id.indeterminate_progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
                getApplicationContext(),R.color.olico_yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        SearchView searchInput = (SearchView) this.findViewById(R.id.school_search_view);
        searchInput.setOnQueryTextListener(new SchoolYearEndQueryListener(29, this));

        progressBar.setVisibility(View.VISIBLE);
        // Volley's JsonArrayRequest takes the success listener and then the error listener, so the
        // callback built with 0 gets the province array and the one built with 1 gets the failure.
        JsonArrayRequest provinceRequest = new JsonArrayRequest("https://learn.mathsportal.example/oas_api/v1.0.0/"+ "province", new SchoolUpdateCallback(this,0),new SchoolUpdateCallback(this,1));
        RequestManager.getInstance(SchoolUpdateActivity.this).add(provinceRequest);
    }

    @Override
    public final void onBackPressed() {
        // An empty School with id 0 is used instead of null because UpdateUserActivity.onResume
        // reads selectedSchoolChoice.id with no null check.
        UpdateUserActivity.selectedSchoolChoice = new School("", 0);
        UpdateUserActivity.selectedProvince = null;
        super.onBackPressed();
    }

}
