package analytics.bridge

/** Names of the app's own analytics parameters. */
enum class ParamName(val value: String) {
    CONTENT_NAME("content_name"),
    PROMPT_NAME("prompt_name"),
    PROMPT_TYPE("prompt_type"),
    ACTION("action"),
    ACTION_NAME("action_name")
}
