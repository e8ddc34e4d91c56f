package standin;

/** The stand-in's endpoints for action points, meetings and inspections. */
class ActionEndpoints {

    static void register() {
    }
}
