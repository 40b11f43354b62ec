/*
 * Holds the RequestService it is built with as its only property.
 */
package data

class RequestRepository(
    val service: RequestService
)
