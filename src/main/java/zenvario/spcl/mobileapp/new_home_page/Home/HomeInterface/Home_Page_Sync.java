package zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface;

import org.json.JSONObject;

/**
 * Receives the replies that Home_Page_Data fetches for the home page, each as the server sent it.
 */
public interface Home_Page_Sync {

    void getHomeData(JSONObject response);

    void getsplashData(JSONObject response);

    void getbannerData(JSONObject response);

    void getuserProfileImage(JSONObject response);
}
