/*
 * Each constant stores one snake_case string, fixed at construction and returned by getValue;
 * AppSettings compares keys against ACTION's value to find a prompt's action.
 */
package analytics.bridge;

/** Names of the app's own analytics parameters. */
public enum ParamName {
    CONTENT_NAME("content_name"),
    PROMPT_NAME("prompt_name"),
    PROMPT_TYPE("prompt_type"),
    ACTION("action"),
    ACTION_NAME("action_name"),
    STATUS("status"),
    STEP("step");

    private final String value;

    ParamName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
