package standin;

/** The stand-in's endpoints for inspections, observations and incidents. */
class InspectionEndpoints {

    static void register() {
    }
}
