/*
 * Fetches every keyword group with a GET request and turns the reply into a list of Keywords, each
 * holding a group name and its JSON array of values. The list is delivered through the getkeyword
 * callback. Only a successful JSON object reply with IsSuccessful true reaches the callback; the
 * failure handlers just hide the loader. Because every parse error is swallowed silently, a
 * malformed reply simply ends with no callback and the loader hidden.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.model.dms.Keywords;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Get_Keywords_Async
{
    public static void GetKeywordsAsync(final Context context, final getkeyword key) {

        final SPCL_UniversalFunctions
                spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {

            client.get(context, "https://portal.example/GetAllKeywords/", null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Parsing runs before the loader is hidden, and its exceptions are caught
                    // inside JsonParsing, so the hide call below is always reached.
                    JsonParsing(true, context, response, key);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                }
            });
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * The only caller passes true for status, so the parse always runs. This reply uses
     * IsSuccessful, not WasSuccessful, and needs a Message string: if Message is missing,
     * getString throws and the whole parse is abandoned.
     */
    private static void JsonParsing(boolean status, Context context, JSONObject response, getkeyword key) {
        try {
            if (status) {
                boolean WasSuccessful = response.getBoolean("IsSuccessful");
                String msg = response.getString("Message");
                if (WasSuccessful) {
                    JSONObject jKeys = response.getJSONObject("Data");
                    JSONArray values;
                    System.out.println("All Keys " + jKeys.keys());
                    // Groups are added in the order that jKeys.keys() yields them.
                    Iterator<String> x = jKeys.keys();
                    ArrayList<Keywords> arrayList = new ArrayList<>();
                    while (x.hasNext()) {
                        String key1 = x.next();
                        try {
                            // Only keys whose values are arrays become Keywords; for example, Data
                            // {"Colors":["Red"],"Note":"x"} yields just Colors, because
                            // getJSONArray throws on Note and the empty catch skips it.
                            values = jKeys.getJSONArray(key1);
                            arrayList.add(new Keywords(key1, values));
                        } catch (Exception e) {

                        }
                        System.out.println();
                    }
                    // The callback is called even when Data holds no array-valued keys, in which
                    // case it receives an empty list.
                    key.listKeyword(arrayList);

                }
            }

        } catch (Exception e) {

        }
    }
}
