package standin;

/** The stand-in's endpoints for checklists and work permits. */
class ChecklistEndpoints {

    static void register() {
    }
}
