package standin;

/** The stand-in's endpoints for the DMS, common search and the home drill-down. */
class DmsEndpoints {

    static void register() {
    }
}
