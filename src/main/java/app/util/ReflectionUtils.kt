/*
 * Holds small reflection helpers. One builds a search OpenHours value, and the others convert
 * between Kotlin and Java class objects, mapping primitive Java classes to their wrapper classes.
 */
package app.util

import com.mapbox.search.internal.bindgen.OpenHours
import com.mapbox.search.internal.bindgen.OpenMode
import kotlin.reflect.KClass

/**
 * The two trailing OpenHours arguments are always passed as empty lists.
 */
internal fun createOpenHours(
    mode: OpenMode,
    normal: List<OpenTimeSpan>,
    exceptions: List<OpenException>? = null,
    originalText: String? = null
) = OpenHours(mode, normal, exceptions, originalText, emptyList(), emptyList())

internal fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

/**
 * Only primitive classes are remapped, matched by their JVM name. For example, Int::class gives
 * the primitive int, which becomes java.lang.Integer, while String::class is returned unchanged.
 */
internal fun toBoxedClass(kClass: KClass<*>): Class<*> {
    val javaClass = kClass.java
    if (javaClass.isPrimitive) {
        return when (javaClass.name) {
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "double" -> java.lang.Double::class.java
            "short" -> java.lang.Short::class.java
            "char" -> java.lang.Character::class.java
            "boolean" -> java.lang.Boolean::class.java
            "long" -> java.lang.Long::class.java
            "byte" -> java.lang.Byte::class.java
            "void" -> java.lang.Void::class.java
            else -> javaClass
        }
    }
    return javaClass
}

internal fun <T : Any> getKotlinClass(javaClass: Class<T>): KClass<T> = javaClass.kotlin
