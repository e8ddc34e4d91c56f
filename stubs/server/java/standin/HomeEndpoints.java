package standin;

/** The stand-in's endpoints for notifications, background work, dashboards, birthdays, to-dos and hand-skill training. */
class HomeEndpoints {

    static void register() {
    }
}
