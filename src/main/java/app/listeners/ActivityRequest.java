/*
 * Builds a Volley POST whose headers and form fields are read from whichever screen sent it, with
 * an integer type code choosing that screen. The caller passes its own activity and the code.
 * getHeaders and getParams each switch on the code, cast the stored activity to the matching
 * screen class and read its fields. Volley asks for headers and parameters while it sends the
 * request, so the values reflect the screen's state at that moment rather than when the request
 * was built. Replies and failures go to the two listeners given to the constructor, as with any
 * StringRequest.
 */
package app.listeners;

import android.app.Activity;

import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionResultActivity;
import com.syvilio.olicomaths.ui.authentication.LoginOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineResultActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeResultOnlineActivity;
import com.syvilio.olicomaths.ui.endline.EndlineResultActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationResultActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The type code and the activity class must match. For example, code 0 needs an
 * AdditionAvatarSelectionActivity, code 2 a LoginOnlineActivity and code 11 a
 * MultiplicationResultActivity; otherwise the casts below throw ClassCastException.
 */
public final class ActivityRequest extends StringRequest {

    /**
     * Screen that supplies the token and field values; it is read again each time Volley calls
     * getHeaders or getParams.
     */
    public final Activity activity;
    /**
     * Code from 0 to 11 that picks both the activity class to cast to and the set of fields sent.
     */
    public final int type;

    /**
     * The method is always POST, so the map from getParams is sent as the form body.
     */
    public ActivityRequest(Activity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.type = type;
        this.activity = activity;
    }

    /**
     * Adds an Authorization header made of Bearer plus the screen's stored token, so a token abc
     * gives Bearer abc. Codes 2, 3 and 4 (login, register and user list) send no such header.
     */
    @Override
    public Map<String, String> getHeaders() {
        switch (type) {
            case 0:
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + ((AdditionAvatarSelectionActivity) activity).appState.token);
                return header;
            case 1:
                HashMap<String, String> m = new HashMap<>();
                m.put("Authorization", "Bearer " + ((AdditionResultActivity) activity).appState.token);
                return m;
            case 5:
                HashMap<String, String> j1 = new HashMap<>();
                j1.put("Authorization", "Bearer " + ((BaselineResultActivity) activity).appState.token);
                return j1;
            case 6:
                HashMap<String, String> k11 = new HashMap<>();
                k11.put("Authorization", "Bearer " + ((Challenge1To5FinalPregameActivity) activity).appState.token);
                return k11;
            case 7:
                HashMap<String, String> k12 = new HashMap<>();
                k12.put("Authorization", "Bearer " + ((ChallengeFinalPregameActivity) activity).appState.token);
                return k12;
            case 8:
                HashMap<String, String> k = new HashMap<>();
                k.put("Authorization", "Bearer " + ((ChallengeResultOnlineActivity) activity).appState.token);
                return k;
            case 9:
                HashMap<String, String> j2 = new HashMap<>();
                j2.put("Authorization", "Bearer " + ((EndlineResultActivity) activity).appState.token);
                return j2;
            // Unlike every other code here, the multiplication avatar screen keeps its token under
            // appData rather than appState.
            case 10:
                HashMap<String, String> k2 = new HashMap<>();
                k2.put("Authorization", "Bearer " + ((MultiplicationAvatarSelectionActivity) activity).appData.token);
                return k2;
            case 11:
                HashMap<String, String> k3 = new HashMap<>();
                k3.put("Authorization", "Bearer " + ((MultiplicationResultActivity) activity).appState.token);
                return k3;
            // Codes 2, 3, 4 and any value outside 0 to 11 get an empty, unmodifiable map, so the
            // request goes out without an Authorization header.
            default:
                return Collections.emptyMap();
        }

    }

    /**
     * Every value passes through String.valueOf, so numbers become decimal text (an avatar of 3 is
     * sent as "3") and a null object field is sent as the text "null".
     */
    @Override
    public Map<String, String> getParams() {
        switch (type) {
            case 0:
                HashMap<String, String> param = new HashMap<>();
                param.put("avatar", String.valueOf(((AdditionAvatarSelectionActivity) activity).selectedAvatar));
                return param;
            case 1:
                HashMap<String, String> params = new HashMap<>();
                // Sends the whole progress record from userProgress: both levels, both avatar
                // upgrades and the best result.
                params.put("addition_level", String.valueOf(((AdditionResultActivity) activity).userProgress.additionLevel));
                params.put("multiplication_level", String.valueOf(((AdditionResultActivity) activity).userProgress.multiplicationLevel));
                params.put("addition_avatar_upgrade", String.valueOf(((AdditionResultActivity) activity).userProgress.additionAvatarUpgrade));
                params.put("multiplication_avatar_upgrade", String.valueOf(((AdditionResultActivity) activity).userProgress.multiplicationAvatarUpgrade));
                params.put("best_result", String.valueOf(((AdditionResultActivity) activity).userProgress.bestResult));
                return params;
            case 2:
                HashMap<String, String> param1 = new HashMap<>();
                // Sends the current text of the two input fields as read at send time.
                param1.put("username", String.valueOf(((LoginOnlineActivity) activity).usernameEditText.getText()));
                param1.put("password", String.valueOf(((LoginOnlineActivity) activity).passwordEditText.getText()));
                return param1;
            case 3:
                HashMap<String, String> param2 = new HashMap<>();
                param2.put("name", String.valueOf(((RegisterOnlineActivity) activity).nameEditText.getText()));
                param2.put("surname", String.valueOf(((RegisterOnlineActivity) activity).surnameEditText.getText()));
                param2.put("username", String.valueOf(((RegisterOnlineActivity) activity).usernameEditText.getText()));
                param2.put("password", String.valueOf(((RegisterOnlineActivity) activity).passwordEditText.getText()));
                // School and province come from static fields of RegisterOnlineActivity, not from
                // the instance. They are added only when a choice exists; otherwise the keys are
                // absent from the body.
                if (RegisterOnlineActivity.selectedSchool != null) {
                    param2.put("school", String.valueOf(RegisterOnlineActivity.selectedSchool.id));
                }
                if (RegisterOnlineActivity.selectedProvince != null) {
                    param2.put("province", String.valueOf(RegisterOnlineActivity.selectedProvince.id));
                }
                // Grade is always sent, so gradeSpinnerData must be set before the request goes
                // out.
                param2.put("grade", String.valueOf(((RegisterOnlineActivity) activity).gradeSpinnerData.id));
                return param2;
            case 4:
                HashMap<String, String> m = new HashMap<>();
                // Reads the stored username and password of currentUser rather than any typed
                // fields.
                m.put("username", String.valueOf(((ViewUsersActivity) activity).currentUser.username));
                m.put("password", String.valueOf(((ViewUsersActivity) activity).currentUser.password));
                return m;
            case 5:
                HashMap<String, String> hashMap1 = new HashMap<>();
                // Baseline and endline results send the same three keys: the section level plus
                // the answered and correct counts.
                hashMap1.put("section", String.valueOf(((BaselineResultActivity) activity).questionGenerator.level));
                hashMap1.put("questions_answered", String.valueOf(((BaselineResultActivity) activity).questionsAnswered));
                hashMap1.put("questions_correct", String.valueOf(((BaselineResultActivity) activity).questionsCorrect));
                return hashMap1;
            case 6:
                HashMap<String, String> j1 = new HashMap<>();
                // Codes 6 and 7 send only the chosen leaderboard id, so selectedLeaderboard must
                // be set first.
                j1.put("leaderboard", String.valueOf(((Challenge1To5FinalPregameActivity) activity).selectedLeaderboard.id));
                return j1;
            case 7:
                HashMap<String, String> j2 = new HashMap<>();
                j2.put("leaderboard", String.valueOf(((ChallengeFinalPregameActivity) activity).selectedLeaderboard.id));
                return j2;
            case 8:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("latest_result", String.valueOf(((ChallengeResultOnlineActivity) activity).latestResult));
                hashMap.put("best_result", String.valueOf(((ChallengeResultOnlineActivity) activity).user.bestResult));
                return hashMap;
            case 9:
                HashMap<String, String> j3 = new HashMap<>();
                j3.put("section", String.valueOf(((EndlineResultActivity) activity).generator.level));
                j3.put("questions_answered", String.valueOf(((EndlineResultActivity) activity).questionsAnswered));
                j3.put("questions_correct", String.valueOf(((EndlineResultActivity) activity).questionsCorrect));
                return j3;
            case 10:
                HashMap<String, String> k2 = new HashMap<>();
                k2.put("avatar", String.valueOf(((MultiplicationAvatarSelectionActivity) activity).selectedAvatar));
                return k2;
            // Code 11 lands here, and so does any other unmatched code, which is still cast to
            // MultiplicationResultActivity; unlike getHeaders, there is no empty-map fallback.
            default:
                HashMap<String, String> k3 = new HashMap<>();
                k3.put("multiplication_level", String.valueOf(((MultiplicationResultActivity) activity).progress.multiplicationLevel));
                return k3;
        }
    }
}
