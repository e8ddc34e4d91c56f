package standin;

/** The stand-in's endpoints for the knowledge-sharing part. */
class SparkEndpoints {

    static void register() {
    }
}
