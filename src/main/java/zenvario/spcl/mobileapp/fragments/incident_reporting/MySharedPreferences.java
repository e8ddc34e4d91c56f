/*
 * Saves a list of ExistingWitnessList as one Gson JSON string in the "witness" preferences file
 * and reads it back. Both static methods use the static context set by the package-private
 * constructor, so an instance must be created before either call.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MySharedPreferences {
    private static final String PREF_NAME = "MyAppPreferences";
    private static final String KEY_MY_ARRAY_LIST = "myArrayList";
    private static Context mContext;

    MySharedPreferences(Context context)
    {
        mContext = context;
    }


    public static void saveArrayList(List<ExistingWitnessList> arrayList)
    {
        // The file name "witness" is hard-coded here and in loadArrayList, so the two must match.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("witness",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);

        editor.putString(KEY_MY_ARRAY_LIST, json);
        // apply writes in the background, but a load right after it in the same process still sees
        // the new value.
        editor.apply();
    }

    public static List<ExistingWitnessList>  loadArrayList() {

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("witness", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(KEY_MY_ARRAY_LIST, null);
        // When nothing has been saved yet, a new empty list is returned.
        if (json == null) {
            return new ArrayList<>();
        } else {
            // A TypeToken keeps the generic element type, so Gson builds ExistingWitnessList
            // objects rather than generic maps.
            Type type = new TypeToken<ArrayList<ExistingWitnessList>>() {}.getType();
            return gson.fromJson(json, type);
        }

    }
}
