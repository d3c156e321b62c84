/*
 * Checks text typed into Material text fields, and checks caller-supplied word lists against a
 * bundled list. On failure, the two field checks set an error on the field's layout and hide the
 * soft keyboard; on success they clear the error. The static profanity check reads a JSON word
 * list from the classpath.
 */
package app.store;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public final class InputValidator {
   public final Context context;

   public InputValidator(Context context) {
      this.context = context;
   }

   public static boolean isProfanityFree(ArrayList<String> words) throws IOException, JSONException {
      ArrayList<String> profanities = new ArrayList<>();
      // The word list must be a JSON array of strings on the first line of the resource, because
      // only one line is read.
      InputStream stream = InputValidator.class.getResourceAsStream("/assets/en_profanity_wordlist");
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
      JSONArray array;
      try {
         array = new JSONArray(reader.readLine());
      } finally {
         reader.close();
      }

      for(int index = 0; index < array.length(); ++index) {
         profanities.add(array.getString(index));
      }

      // Returns false at the first word that exactly matches a listed entry, case-sensitively.
      // Returns true once all words are checked with no match, which includes an empty word list.
      Iterator iterator = words.iterator();

      String word;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         word = (String)iterator.next();
      } while(!profanities.contains(word));

      return false;
   }

   public final boolean validateMatch(TextInputEditText input, TextInputLayout layout, String expected, String error) {
      // Compares the trimmed input to expected without regard to case, so " abc " matches "ABC".
      if (!input.getText().toString().trim().toUpperCase().equals(expected.toUpperCase())) {
         layout.setError(error);
         ((InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
         return false;
      } else {
         // Disabling the error display clears a message left by an earlier failed check.
         layout.setErrorEnabled(false);
         return true;
      }
   }

   // Returns true and shows the error when the field is blank
   public final boolean validateNotEmpty(TextInputEditText input, TextInputLayout layout, String error) {
      // Unlike validateMatch, a true result here signals failure.
      if (input.getText().toString().trim().isEmpty()) {
         layout.setError(error);
         ((InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
         return true;
      } else {
         layout.setErrorEnabled(false);
         return false;
      }
   }
}
