/*
 * Wraps the shared async HTTP client: get and post start a JSON request and route the outcome
 * through handler into a Reply, and each public method supplies a Reply that forwards to its
 * caller's listener. A success hands the parsed JSON object to the Reply, and failures are reduced
 * to one message string whichever way the library reports them. The module-count, drill-down and
 * sub-module requests tell their listener about failures, while the home, splash, banner,
 * profile-image and filter requests only print them. No state is kept between calls, so the
 * methods can be called in any order.
 */
package zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Home_Page_Data_Count;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Module_Count_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.model.UserProfileImageModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The landing page's requests: statistics, banners, splash image, profile image, the My-space
 * counts and the sub-module data and filters the landing page drills into. Replies go to the
 * caller as the server sent them, except the My-space counts, whose "Data" is handed over.
 */
public class Home_Page_Data {

    /** What a finished request hands on; failures give the reply's Message, or the HTTP text. */
    private interface Reply {
        void success(JSONObject response);

        void failure(String message);
    }

    /**
     * Sends a GET with no parameters. Any exception thrown while starting the request reaches
     * reply.failure with its message, so callers see a single failure path.
     */
    private void get(Context context, String url, final Reply reply) {
        try {
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", handler(reply));
        } catch (Exception e) {
            e.printStackTrace();
            reply.failure(e.getMessage());
        }
    }

    private void post(Context context, String url, JSONObject body, final Reply reply) {
        try {
            // The body is the JSON text of body, sent as application/json; a null body throws
            // inside the try and goes to failure as well.
            Asny_Object.ObjectAsynhttpClient().post(context, url, new StringEntity(body.toString()), "application/json", handler(reply));
        } catch (Exception e) {
            e.printStackTrace();
            reply.failure(e.getMessage());
        }
    }

    /**
     * Adapts the library's callbacks to Reply: one success overload for object replies and three
     * failure overloads, each turned into a message string.
     */
    private JsonHttpResponseHandler handler(final Reply reply) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                reply.success(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // String.valueOf turns a missing response text into the word null instead of
                // throwing.
                reply.failure(String.valueOf(responseString));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A JSON error body yields its Message, or an empty string when it has none;
                // without a body the throwable's text is used.
                reply.failure(errorResponse != null ? errorResponse.optString(Constants.KEY_MESSAGE) : String.valueOf(throwable));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // An array error body is passed on as its JSON text.
                reply.failure(String.valueOf(errorResponse));
            }
        };
    }

    /** Home statistics of one user; encryptedUserId is the id passed through getEncryptedID. */
    public void get_home_data(Context context, String encryptedUserId, final Home_Page_Sync sync) {
        get(context, SPCPLWebServices.GETHOMEPAGEDATA + encryptedUserId, new Reply() {
            public void success(JSONObject response) {
                sync.getHomeData(response);
            }

            // Failure is only printed to standard output; sync gets no call.
            public void failure(String message) {
                System.out.println("Home data OnFailure :- " + message);
            }
        });
    }

    /**
     * Splash and banner requests need no user part in the URL.
     */
    public void get_splash_data(Context context, final Home_Page_Sync sync) {
        get(context, SPCPLWebServices.GETSPLASHPAGEDATA, new Reply() {
            public void success(JSONObject response) {
                sync.getsplashData(response);
            }

            public void failure(String message) {
                System.out.println("Splash data OnFailure :- " + message);
            }
        });
    }

    public void get_banner_data(Context context, final Home_Page_Sync sync) {
        get(context, SPCPLWebServices.GETBANNERDATA, new Reply() {
            public void success(JSONObject response) {
                sync.getbannerData(response);
            }

            public void failure(String message) {
                System.out.println("Banner data OnFailure :- " + message);
            }
        });
    }

    public void get_user_profile_image(Context context, UserProfileImageModel model, final Home_Page_Sync sync) {
        // The body comes from model.generateJSONRequest and is posted as JSON.
        post(context, SPCPLWebServices.USERPROFILEIMAGE, model.generateJSONRequest(), new Reply() {
            public void success(JSONObject response) {
                sync.getuserProfileImage(response);
            }

            public void failure(String message) {
                System.out.println("Profile image OnFailure :- " + message);
            }
        });
    }

    /** Overdue / this-week / open / escalated counts of one assignment option (to me, by me, team). */
    public void get_module_count(Context context, String assignmentOption, String userId, final Home_Page_Data_Count listener) {
        get(context, SPCPLWebServices.GET_STATUS_TOTAL_MODULE_COUNT + assignmentOption + "/" + userId, new Reply() {
            // Counts pass on only when Flag is true and Data is an object:
            // {"Flag":true,"Data":{...}} calls home_page_moduleCount with the inner object, while
            // {"Flag":false,"Message":"x"} calls onError_count("x"). A missing Flag counts as
            // false.
            public void success(JSONObject response) {
                JSONObject data = response.optJSONObject("Data");
                if (response.optBoolean(Constants.KEY_FLAG, false) && data != null) {
                    listener.home_page_moduleCount(data);
                } else {
                    listener.onError_count(response.optString(Constants.KEY_MESSAGE));
                }
            }

            public void failure(String message) {
                // HTTP and request failures reach the same onError_count as a false Flag, so the
                // listener cannot tell them apart.
                listener.onError_count(message);
            }
        });
    }

    /** Count per module for one assignment option and status digest (the drill-down list). */
    public void get_Module_On_Selction(Context context, String assignmentOption, String statusDigest, String userId,
                                       final Module_Count_Response listener) {
        get(context, SPCPLWebServices.GET_MODULE_COUNT_ON_SELECTION + assignmentOption + "/" + statusDigest + "/" + userId, new Reply() {
            // The URL ends in assignmentOption/statusDigest/userId, each appended as given without
            // encoding; the reply goes on untouched, Flag included.
            public void success(JSONObject response) {
                listener.moduleCount_Response(response);
            }

            public void failure(String message) {
                listener.moduleCount_Error(message);
            }
        });
    }

    /**
     * The caller builds the whole request body, and it is posted unchanged.
     */
    public void getSubModule_TabModule(Context context, JSONObject body, final Sub_Module_Response listener) {
        post(context, SPCPLWebServices.GET_SUB_MODULE_TAB_MODULE_DATA, body, new Reply() {
            public void success(JSONObject response) {
                listener.getSubModule_Data(response);
            }

            public void failure(String message) {
                listener.subModule_Failure(message);
            }
        });
    }

    public void get_filterData_SubModule_Change(Context context, JSONObject body, final Filter_Data_OnModule_Change listener) {
        post(context, SPCPLWebServices.GET_DATA_ON_SUBMODULE_NAME_CHANGE, body, new Reply() {
            public void success(JSONObject response) {
                listener.onFilterSuccess(response);
            }

            // As with the home data request, failure is only printed and the listener is not
            // called.
            public void failure(String message) {
                System.out.println("Filter data OnFailure :- " + message);
            }
        });
    }
}
