/*
 * Converts UIBoost to and from a JSON object through Moshi. Property names are matched by index
 * against a fixed options table, each value is decoded by a shared adapter for its type, and
 * results stay in local nullable variables until the object closes. Every property except
 * boostScore must be present and non-null, or reading throws. Writing emits all nine names in one
 * fixed order.
 */
package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UIBoostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UIBoost>() {
    /**
     * selectName returns the position in this list, so the branches 0 to 8 in fromJson depend on
     * this order; inserting a name shifts every later branch.
     */
    private val options = JsonReader.Options.of("title", "actualReward", "boostScore",
        "lostRewards", "boostDesc", "about", "docUrl", "imgUrl", "details")

    /**
     * This one adapter instance is reused for all eight String properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * The boxed Integer type lets a JSON null become a Kotlin null rather than fail as a primitive
     * int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "boostScore")

    /**
     * A parameterized List type keeps the BoostDetailInfo element type that a raw List class would
     * lose.
     */
    private val detailsListAdapter = moshi.adapter<List<BoostDetailInfo>>(
            Types.newParameterizedType(List::class.java,
                    BoostDetailInfo::class.java), emptySet(), "details")

    /**
     * If a name appears twice, the later value overwrites the earlier one. Names not in the
     * options table are skipped.
     */
    override fun fromJson(reader: JsonReader): UIBoost {
        var title: String? = null
        var actualReward: String? = null
        var boostScore: Int? = null
        var lostRewards: String? = null
        var boostDesc: String? = null
        var about: String? = null
        var docUrl: String? = null
        var imgUrl: String? = null
        var details: List<BoostDetailInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> actualReward = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualReward",
                        "actualReward", reader)
                // boostScore has no null check here and none in the constructor call, so an absent
                // key and an explicit null both give null.
                2 -> boostScore = nullableIntAdapter.fromJson(reader)
                3 -> lostRewards = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lostRewards",
                        "lostRewards", reader)
                4 -> boostDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boostDesc",
                        "boostDesc", reader)
                5 -> about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about",
                        "about", reader)
                6 -> docUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docUrl",
                        "docUrl", reader)
                7 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
                        "imgUrl", reader)
                8 -> details = detailsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token, and the
                    // following selectName would fail on it.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing adapter continues after this object.
        reader.endObject()

        // Absent keys are caught here, not in the loop. For example, JSON lacking "docUrl" passes
        // the loop and fails at the docUrl line.
        return UIBoost(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            actualReward = actualReward ?: throw Util.missingProperty("actualReward", "actualReward", reader),
            boostScore = boostScore,
            lostRewards = lostRewards ?: throw Util.missingProperty("lostRewards", "lostRewards", reader),
            boostDesc = boostDesc ?: throw Util.missingProperty("boostDesc", "boostDesc", reader),
            about = about ?: throw Util.missingProperty("about", "about", reader),
            docUrl = docUrl ?: throw Util.missingProperty("docUrl", "docUrl", reader),
            imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    /**
     * A null value is rejected because output must be an object; nullable callers need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UIBoost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("actualReward")
        stringAdapter.toJson(writer, value_.actualReward)
        writer.name("boostScore")
        nullableIntAdapter.toJson(writer, value_.boostScore)
        writer.name("lostRewards")
        stringAdapter.toJson(writer, value_.lostRewards)
        writer.name("boostDesc")
        stringAdapter.toJson(writer, value_.boostDesc)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("docUrl")
        stringAdapter.toJson(writer, value_.docUrl)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("details")
        detailsListAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    /**
     * The capacity 29 is the result's length: 21 characters for "GeneratedJsonAdapter(", 7 for
     * "UIBoost" and 1 for ")".
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("UIBoost").append(')') }
}
