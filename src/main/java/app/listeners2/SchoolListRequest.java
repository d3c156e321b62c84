/*
 * Volley string request that POSTs to the school endpoint. Its form parameters are the province id
 * as a decimal string and an empty start_letter. Every mode value produces the same parameter map.
 */
package app.listeners2;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public final class SchoolListRequest extends StringRequest
{
    /**
     * Chooses the getParams branch. All three branches build identical maps.
     */
    public final int mode;
    public final int provinceId;


    /**
     * The argument order differs from the field order: provinceId comes before mode.
     */
    public SchoolListRequest(Response.Listener responseListener, Response.ErrorListener errorListener, int provinceId, int mode)
    {
        // For a POST, Volley calls getParams to build the form-encoded body.
        super(Request.Method.POST, "https://learn.portal.example/oas_api/v1.0.0/school", responseListener, errorListener);
        this.mode = mode;
        this.provinceId = provinceId;
    }

    @Override
    public final Map getParams()
    {
        switch (mode)
        {
        default:
            // Builds a new map on each call. For example, provinceId 7 gives province "7" and
            // start_letter "".
            HashMap hashmap = new HashMap();
            hashmap.put("province", String.valueOf(provinceId));
            hashmap.put("start_letter", "");
            return hashmap;

        case 1:
            HashMap hashmap1 = new HashMap();
            hashmap1.put("province", String.valueOf(provinceId));
            hashmap1.put("start_letter", "");
            return hashmap1;

        case 0:
            HashMap hashmap2 = new HashMap();
            hashmap2.put("province", String.valueOf(provinceId));
            hashmap2.put("start_letter", "");
            return hashmap2;
        }
    }
}
