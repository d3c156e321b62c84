/*
 * Lets the user pick a school. On start it fetches the province list with a JSON array request and
 * sends its success and error results to SchoolSelectionResponseHandler with codes 0 and 1. Search
 * text goes to SchoolYearEndQueryListener. Back press clears RegisterOnlineActivity's static
 * province and school before leaving.
 */
package com.syvilio.olicomaths.ui.authentication;

import model.Province;
import model.School;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import core.RequestManager;

import com.syvilio.olicomaths.R;

import app.listeners2.SchoolSelectionResponseHandler;

import app.userprofile.SchoolYearEndQueryListener;

import app.adapters.SchoolListAdapter;

import com.android.volley.toolbox.JsonArrayRequest;

public class SchoolSelectionActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;
    public SearchView searchView;
    public ProgressBar progressBar;
    public SchoolListAdapter schoolAdapter;
    public Province provinceData;
    /**
     * An instance field, separate from the static RegisterOnlineActivity.selectedSchool that the
     * registration screen reads.
     */
    public School selectedSchool;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_selection);
        this.searchView = (SearchView) findViewById(R.id.school_search_view);
        this.progressBar = (ProgressBar) findViewById(R.id.indeterminate_progress_bar);
        this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.olico_yellow), PorterDuff.Mode.SRC_IN);
        this.searchView.setOnQueryTextListener(new SchoolYearEndQueryListener(28, this));
        // The bar is shown before the request is queued, and nothing in this class hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest provinceRequest = new JsonArrayRequest("https://api.example/oas_api/v1.0.0/province", new SchoolSelectionResponseHandler(this, 0), new SchoolSelectionResponseHandler(this, 1));
        RequestManager.getInstance(this).add(provinceRequest);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Cleared before super.onBackPressed so that RegisterOnlineActivity.onResume finds no
        // selection and shows the yellow prompt again.
        RegisterOnlineActivity.selectedSchool = null;
        RegisterOnlineActivity.selectedProvince = null;
        super.onBackPressed();
    }
}
