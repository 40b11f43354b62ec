package uistate

/** What a row of the rewards timeline is: a day's reward, or the mark that no more follow. */
enum class RewardTimelineType {
    DATA,
    END_OF_LIST
}
