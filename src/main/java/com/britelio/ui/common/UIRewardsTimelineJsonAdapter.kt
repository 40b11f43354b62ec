/*
 * Converts UIRewardsTimeline to and from JSON, with rewards required and hasNextPage optional.
 * When hasNextPage is present in the JSON, fromJson calls the normal constructor. When it is
 * absent, fromJson calls Kotlin's synthetic default-argument constructor by reflection, passing a
 * bitmask so that Kotlin applies the declared default. That reflective constructor is looked up
 * once and cached.
 */
package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UIRewardsTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<UIRewardsTimeline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewards",
            "hasNextPage")

    private val rewardsAdapter: JsonAdapter<List<TimelineReward>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimelineReward::class.java),
                    emptySet(), "rewards")

    private val hasNextPageAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "hasNextPage")

    /**
     * The field is volatile, so a cached constructor is visible across threads. Two threads racing
     * here may each look it up, but both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UIRewardsTimeline>? = null

    override fun fromJson(reader: JsonReader): UIRewardsTimeline {
        var rewards: List<TimelineReward>? = null
        // false is only a placeholder. When the default path is taken, the synthetic constructor
        // ignores this value because the mask bit for it is set.
        var hasNextPage: Boolean? = false
        // Each set bit asks the synthetic constructor to use the default for the parameter at that
        // position. Starting from -1 means every bit is set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rewards = rewardsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rewards", "rewards", reader)
                }
                1 -> {
                    hasNextPage = hasNextPageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader)
                    // This clears bit 1, the hasNextPage bit. Since -1 and 0xfffffffd equals
                    // 0xfffffffd, which is -3, mask0 becomes -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -3 only when hasNextPage was read, so every value is known and the normal
        // constructor can be used.
        if (mask0 == 0xfffffffd.toInt()) {
            return UIRewardsTimeline(
                rewards = rewards ?:
                        throw Util.missingProperty("rewards", "rewards", reader),
                hasNextPage = hasNextPage as Boolean
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<UIRewardsTimeline> = if(localConstructorRef == null) {
                // The synthetic constructor takes the declared parameters, then an int mask, then
                // a DefaultConstructorMarker, and this signature must match it exactly.
                val cs = arrayOf<Class<*>>(List::class.java, Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                UIRewardsTimeline::class.java.getDeclaredConstructor(*cs).also { constructorRef = it }
            } else {
                localConstructorRef
            }
            // Here mask0 is still -1, so the default for hasNextPage is applied. rewards is still
            // required and throws if it was never read.
            return constructor.newInstance(rewards ?:
                    throw Util.missingProperty("rewards", "rewards", reader), hasNextPage, mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value throws, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UIRewardsTimeline?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.name("hasNextPage")
        hasNextPageAdapter.toJson(writer, value.hasNextPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UIRewardsTimeline").append(')')
    }
}
