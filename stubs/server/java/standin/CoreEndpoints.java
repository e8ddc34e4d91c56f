package standin;

import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.on;
import static standin.BackendStandIn.ok;

/** The stand-in's endpoints for sign-in, the home screen and the app's theme. */
class CoreEndpoints {

    static void register() {
        // colour and festive theme (ColorThemeAsync)
        on("GET", "/GetColorTheme/?", req -> ok(STORE.seedObject("Theme")));
        on("GET", "/GetFestiveTheme/?", req -> ok(STORE.seedObject("Festive")));
    }
}
