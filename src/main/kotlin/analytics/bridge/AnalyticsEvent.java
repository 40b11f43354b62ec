/*
 * Each constant carries one snake_case string, passed at construction and never changed. getValue,
 * getParamValue and getParamName all return that same string, so LOGIN yields "login" from every
 * one of them and no constant has a separate parameter name.
 */
package analytics.bridge;

/** The app's analytics event names and parameter values. */
public enum AnalyticsEvent {
    ANNOUNCEMENTS("announcements"),
    APP_UPDATE_PROMPT("app_update_prompt"),
    APP_UPDATE_PROMPT_RESULT("app_update_prompt_result"),
    BLE_SCAN_AGAIN("ble_scan_again"),
    CANCEL_UPLOADING_PHOTOS("cancel_uploading_photos"),
    CLAIMING_ID("claiming_id"),
    CONNECT("connect"),
    DATA_QUALITY("data_quality"),
    DEFAULT("default"),
    DEVICE_DETAILS_FOLLOW("device_details_follow"),
    DEVICE_INFO("device_info"),
    DISCARD("discard"),
    DOCUMENTATION("documentation"),
    DOWNLOAD("download"),
    EMAIL("email"),
    EXIT_PHOTO_VERIFICATION("exit_photo_verification"),
    EXPLORER_SETTINGS("explorer_settings"),
    FOLLOW("follow"),
    GO_TO_PHOTO_VERIFICATION("go_to_photo_verification"),
    HELIUM_BLE_POPUP("helium_ble_popup"),
    HELIUM_BLE_POPUP_ERROR("helium_ble_popup_error"),
    INSTALL("install"),
    LEARN_MORE("learn_more"),
    LOGIN("login"),
    NOTIFICATIONS("notifications"),
    OFF("off"),
    ON("on"),
    OTA_ERROR("ota_error"),
    OTA_RESULT("ota_result"),
    PAIR("pair"),
    PRIVACY_POLICY("privacy_policy"),
    PRO_PROMOTION("pro_promotion"),
    SCAN("scan"),
    SELECT_MAP_LAYER("select_map_layer"),
    SETTINGS("settings"),
    TERMS_OF_USE("terms_of_use"),
    TRY_AGAIN("try_again"),
    UNFOLLOW("unfollow"),
    UPDATE("update"),
    USER_RESEARCH_PANEL("user_research_panel"),
    /**
     * These three come after the alphabetical run above; nothing here reads ordinal(), so their
     * place only shows in values() and iteration.
     */
    PRO_PROMOTION_CTA("pro_promotion_cta"),
    LOCAL_HISTORY("local_history"),
    LOCAL_NETWORK_STATS("local_network_stats");

    private final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getParamValue() {
        return value;
    }

    /**
     * Returns the constant's string itself, so a parameter named by a constant and its value are
     * equal.
     */
    public String getParamName() {
        return value;
    }
}
