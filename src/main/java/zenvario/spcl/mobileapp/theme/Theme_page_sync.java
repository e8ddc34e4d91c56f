package zenvario.spcl.mobileapp.theme;

import org.json.JSONObject;

/**
 * Receives the replies of ColorThemeAsync: the color theme and the festive theme, as the server
 * sent them.
 */
public interface Theme_page_sync {

    void getThemeData(JSONObject response);

    void getFestiveThemeData(JSONObject response);
}
