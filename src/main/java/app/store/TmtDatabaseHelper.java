/*
 * Keeps user profiles and a sound setting in a local SQLite database through SQLiteOpenHelper.
 * saveUser inserts a row, updateUser rewrites the row with a matching id, and the two find methods
 * read rows back into a new UserProfile; userExists and hasSoundActive only count matching rows.
 * Completed multiplication levels are stored as a comma-separated text column, joined on write and
 * split back into integers on read. Each data method opens its own database handle and closes it
 * before returning.
 */
package app.store;

import model.UserProfile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class TmtDatabaseHelper extends SQLiteOpenHelper {
   public TmtDatabaseHelper(Context context) {
      // Opens the file "TMT.db" at schema version 5: onCreate builds a new file, and onUpgrade
      // runs when a file was stored at a lower version.
      super(context, "TMT.db", null, 5);
   }

   public final void saveUser(UserProfile user) {
      // The caller's object is changed in place, so the join below always has a list to iterate.
      if (user.completedMultiplicationLevels == null) {
         user.completedMultiplicationLevels = new ArrayList<>();
      }
      if (user.practiceMode == null) {
         // A new row starts timed, as the game screens read the flag with equals.
         user.practiceMode = "false";
      }

      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("remote_id", user.remoteId);
      values.put("username", user.username);
      values.put("password", user.password);
      values.put("name", user.name);
      values.put("surname", user.surname);
      values.put("school", user.school);
      values.put("grade", user.grade);
      values.put("addition_level", user.additionLevel);
      values.put("multiplication_level", user.multiplicationLevel);
      values.put("best_result", user.bestResult);
      values.put("avatar", user.avatar);
      values.put("addition_avatar_upgrade", user.additionAvatarUpgrade);
      values.put("multiplication_avatar_upgrade", user.multiplicationAvatarUpgrade);
      values.put("session_uuid", user.sessionUuid);
      values.put("easter_egg", user.easterEgg);
      values.put("practice_mode", user.practiceMode);
      // Stored as a bare comma list, e.g. "3,5", as updateUser writes it.
      values.put("completed_multiplication_levels", TextUtils.join(",", user.completedMultiplicationLevels));
      // The row id that SQLite assigns through AUTOINCREMENT is returned by insert but dropped
      // here, so user.id is not updated by this call.
      database.insert("user", null, values);
      database.close();
   }

   public final boolean hasSoundActive() {
      // Returns true when at least one row in the sound table holds 1; onCreate seeds exactly such
      // a row.
      boolean active = false;
      String[] columns = new String[]{"sound_active"};
      String[] selectionArgs = new String[]{Integer.toString(1)};
      SQLiteDatabase readableDatabase;
      SQLiteDatabase database = readableDatabase = this.getReadableDatabase();
      Cursor cursor = readableDatabase.query("sound", columns, "sound_active = ?", selectionArgs, null, null, "sound_active ASC");
      if (cursor.getCount() > 0) {
         active = true;
      }

      cursor.close();
      database.close();
      return active;
   }

   public final boolean userExists(String name, String surname) {
      String[] columns = new String[]{"id"};
      SQLiteDatabase database = this.getReadableDatabase();
      // Matches name and surname exactly, and counts any number of matching rows as existing.
      Cursor cursor = database.query("user", columns, "name = ? AND surname = ?", new String[]{name, surname}, null,
              null, null);
      boolean exists;
      if (cursor.getCount() > 0) {
         exists = true;
      } else {
         exists = false;
      }

      cursor.close();
      database.close();
      return exists;
   }

   public final UserProfile findUserByName(String name, String surname) {
      String[] columns = new String[18];
      columns[0] = "id";
      columns[1] = "remote_id";
      columns[2] = "username";
      columns[3] = "password";
      columns[4] = "name";
      columns[5] = "surname";
      columns[6] = "school";
      columns[7] = "grade";
      columns[8] = "addition_level";
      columns[9] = "multiplication_level";
      columns[10] = "best_result";
      columns[11] = "avatar";
      columns[12] = "addition_avatar_upgrade";
      columns[13] = "multiplication_avatar_upgrade";
      columns[14] = "session_uuid";
      columns[15] = "easter_egg";
      columns[16] = "practice_mode";
      columns[17] = "completed_multiplication_levels";
      SQLiteDatabase database = this.getReadableDatabase();
      // A new UserProfile is returned even when no row matches, leaving its fields at their
      // defaults. When several rows match, each pass overwrites every field, so the last row read
      // wins.
      UserProfile user = new UserProfile();
      Cursor cursor = database.query("user", columns, "name = ? AND surname = ?", new String[]{name, surname}, null,
              null, null);
      if (cursor.moveToFirst()) {
         do {
            String storedLevels = cursor.getString(cursor.getColumnIndex("completed_multiplication_levels"));
            ArrayList<Integer> levels = new ArrayList<>();
            if (storedLevels != null) {
               // Entries equal to "" or "[]" are skipped, so a stored "" gives an empty list and
               // "3,5" gives [3, 5]; any other non-numeric entry makes parseInt throw
               // NumberFormatException.
               String[] parts = storedLevels.split(",");
               int count = parts.length;

               for (int index = 0; index < count; ++index) {
                  String part = parts[index];
                  if (part != "" && (part == null || !part.equals("")) && part != "[]" && (part == null || !part.equals("[]"))) {
                     levels.add(Integer.parseInt(part));
                  }
               }
            }

            // The id column is read as a string and parsed back into an int.
            user.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
            user.remoteId = cursor.getInt(cursor.getColumnIndex("remote_id"));
            user.username = cursor.getString(cursor.getColumnIndex("username"));
            user.password = cursor.getString(cursor.getColumnIndex("password"));
            user.name = cursor.getString(cursor.getColumnIndex("name"));
            user.surname = cursor.getString(cursor.getColumnIndex("surname"));
            user.school = cursor.getInt(cursor.getColumnIndex("school"));
            user.grade = cursor.getInt(cursor.getColumnIndex("grade"));
            user.additionLevel = cursor.getInt(cursor.getColumnIndex("addition_level"));
            user.multiplicationLevel = cursor.getInt(cursor.getColumnIndex("multiplication_level"));
            user.bestResult = cursor.getInt(cursor.getColumnIndex("best_result"));
            user.avatar = cursor.getInt(cursor.getColumnIndex("avatar"));
            user.additionAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("addition_avatar_upgrade"));
            user.multiplicationAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("multiplication_avatar_upgrade"));
            user.sessionUuid = cursor.getString(cursor.getColumnIndex("session_uuid"));
            user.easterEgg = cursor.getInt(cursor.getColumnIndex("easter_egg"));
            user.practiceMode = cursor.getString(cursor.getColumnIndex("practice_mode"));
            user.completedMultiplicationLevels = levels;
         } while (cursor.moveToNext());
      }

      cursor.close();
      database.close();
      return user;
   }

   public final UserProfile findUserByRemoteId(int remoteId) {
      String[] columns = new String[18];
      columns[0] = "id";
      columns[1] = "remote_id";
      columns[2] = "username";
      columns[3] = "password";
      columns[4] = "name";
      columns[5] = "surname";
      columns[6] = "school";
      columns[7] = "grade";
      columns[8] = "addition_level";
      columns[9] = "multiplication_level";
      columns[10] = "best_result";
      columns[11] = "avatar";
      columns[12] = "addition_avatar_upgrade";
      columns[13] = "multiplication_avatar_upgrade";
      columns[14] = "session_uuid";
      columns[15] = "easter_egg";
      columns[16] = "practice_mode";
      columns[17] = "completed_multiplication_levels";
      SQLiteDatabase database = this.getReadableDatabase();
      UserProfile user = new UserProfile();
      // Same read as findUserByName, but keyed on remote_id, which is passed as its decimal
      // string.
      Cursor cursor = database.query("user", columns, "remote_id = ?", new String[]{Integer.toString(remoteId)}, null,
              null, null);
      if (cursor.moveToFirst()) {
         do {
            String part = cursor.getString(cursor.getColumnIndex("completed_multiplication_levels"));
            ArrayList<Integer> levels = new ArrayList<>();
            // Uses the same level parsing as findUserByName; the variable part holds the whole
            // stored string first, and then each piece of it in turn.
            if (part != null) {
               String[] parts = part.split(",");
               int count = parts.length;

               for (int index = 0; index < count; ++index) {
                  part = parts[index];
                  if (part != "" && (part == null || !part.equals("")) && part != "[]" && (part == null
                          || !part.equals("[]"))) {
                     levels.add(Integer.parseInt(part));
                  }
               }
            }

            user.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
            user.remoteId = cursor.getInt(cursor.getColumnIndex("remote_id"));
            user.username = cursor.getString(cursor.getColumnIndex("username"));
            user.password = cursor.getString(cursor.getColumnIndex("password"));
            user.name = cursor.getString(cursor.getColumnIndex("name"));
            user.surname = cursor.getString(cursor.getColumnIndex("surname"));
            user.school = cursor.getInt(cursor.getColumnIndex("school"));
            user.grade = cursor.getInt(cursor.getColumnIndex("grade"));
            user.additionLevel = cursor.getInt(cursor.getColumnIndex("addition_level"));
            user.multiplicationLevel = cursor.getInt(cursor.getColumnIndex("multiplication_level"));
            user.bestResult = cursor.getInt(cursor.getColumnIndex("best_result"));
            user.avatar = cursor.getInt(cursor.getColumnIndex("avatar"));
            user.additionAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("addition_avatar_upgrade"));
            user.multiplicationAvatarUpgrade = cursor.getInt(cursor.getColumnIndex("multiplication_avatar_upgrade"));
            user.sessionUuid = cursor.getString(cursor.getColumnIndex("session_uuid"));
            user.easterEgg = cursor.getInt(cursor.getColumnIndex("easter_egg"));
            user.practiceMode = cursor.getString(cursor.getColumnIndex("practice_mode"));
            user.completedMultiplicationLevels = levels;
         } while (cursor.moveToNext());
      }

      cursor.close();
      database.close();
      return user;
   }

   /**
    * Writes every column of the row whose id equals user.id; if no row has that id, the table is
    * left unchanged.
    */
   public final void updateUser(UserProfile user) {
      if (user.completedMultiplicationLevels == null) {
         user.completedMultiplicationLevels = new ArrayList<>();
      }

      // Completed levels are stored as a comma-separated list
      String levels = "";
      Iterator iterator = user.completedMultiplicationLevels.iterator();
      while (iterator.hasNext()) {
         Integer level = (Integer)iterator.next();
         StringBuilder builder;
         // A comma goes in only before the second and later levels, so [3, 5] builds "3" and then
         // "3,5", and an empty list stays "".
         if (levels.length() > 0) {
            builder = new StringBuilder();
            builder.append(levels);
            builder.append(",");
            levels = builder.toString();
         }

         builder = new StringBuilder();
         builder.append(levels);
         builder.append(level);
         levels = builder.toString();
      }

      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("remote_id", user.remoteId);
      values.put("username", user.username);
      values.put("password", user.password);
      values.put("name", user.name);
      values.put("surname", user.surname);
      values.put("school", user.school);
      values.put("grade", user.grade);
      values.put("addition_level", user.additionLevel);
      values.put("multiplication_level", user.multiplicationLevel);
      values.put("best_result", user.bestResult);
      values.put("avatar", user.avatar);
      values.put("addition_avatar_upgrade", user.additionAvatarUpgrade);
      values.put("multiplication_avatar_upgrade", user.multiplicationAvatarUpgrade);
      values.put("session_uuid", user.sessionUuid);
      values.put("easter_egg", user.easterEgg);
      values.put("practice_mode", user.practiceMode);
      values.put("completed_multiplication_levels", levels);
      database.update("user", values, "id = ?", new String[]{String.valueOf(user.id)});
      database.close();
   }

   /**
    * Builds both tables and seeds the sound table with one row holding 1, so hasSoundActive
    * returns true on a fresh install. The queries name their columns, so the order of columns in
    * this statement does not matter to them.
    */
   public final void onCreate(SQLiteDatabase database) {
      database.execSQL("CREATE TABLE user(id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id INTEGER, username TEXT,password TEXT,name TEXT, surname TEXT, school INTEGER, grade INTEGER, addition_level INTEGER, best_result INTEGER, avatar INTEGER, multiplication_level INTEGER, addition_avatar_upgrade INTEGER, multiplication_avatar_upgrade INTEGER, easter_egg INTEGER, session_uuid TEXT, practice_mode TEXT, completed_multiplication_levels TEXT)");
      database.execSQL("CREATE TABLE sound(sound_active INTEGER )");
      database.execSQL("INSERT INTO sound VALUES(1)");
   }

   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Versions below 3 drop every table and rebuild through onCreate, which already creates both
      // columns added below.
      if (oldVersion < 3) {
         database.execSQL("DROP TABLE IF EXISTS user");
         database.execSQL("DROP TABLE IF EXISTS addition");
         database.execSQL("DROP TABLE IF EXISTS multiplication");
         database.execSQL("DROP TABLE IF EXISTS sound");
         database.execSQL("DROP TABLE IF EXISTS challenge");
         this.onCreate(database);
      }

      if (oldVersion < 5) {
         // ADD COLUMN fails with an SQLiteException when the column already exists, as it does
         // after the rebuild above; the failure is only logged, so the upgrade goes on.
         try {
            database.execSQL("ALTER TABLE user ADD COLUMN password");
         } catch (SQLiteException e) {
            Log.w(null, e.getMessage());
         }
      }

      if (oldVersion < 6) {
         try {
            // Added without a declared type, like password above; as with that column, a
            // duplicate-column failure is only logged.
            database.execSQL("ALTER TABLE user ADD COLUMN completed_multiplication_levels");
         } catch (SQLiteException e) {
            Log.w(null, e.getMessage());
         }
      }
   }
}
