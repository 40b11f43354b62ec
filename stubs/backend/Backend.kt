// Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
// machine that keeps its accounts, sessions and data in memory and serves the endpoints of
// api.AuthService and api.ApiService, answering from what it was sent.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Backend {
    /** An answer: its status and its JSON body. */
    data class Answer(val code: Int, val body: Any? = null)

    /** What a handler gets: the path's {parameters}, the JSON body, the signed-in account and the body's bytes. */
    class Call(val params: Map<String, String>, val body: Map<String, Any?>, val account: Account?, val bytes: ByteArray = ByteArray(0))

    class Account(val id: String, val email: String, val password: String) {
        val pushTokens = ConcurrentHashMap<String, String>()
        /** The account's stations by id, each as the JSON object the API gives for it. */
        val stations = ConcurrentHashMap<String, Map<String, Any?>>()
        /** The ids of the stations this account follows. */
        val followed: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var wallet: String? = null
    }

    private class Route(val method: String, val path: List<String>, val signedIn: Boolean, val handler: (Call) -> Answer)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val routes = mutableListOf<Route>()
    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Account>()
    private val refreshTokens = ConcurrentHashMap<String, Account>()
    /** The network's stations that no account here owns, by id, as a station's list row; and what else is known of any station. */
    val stations = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val stationInfo = ConcurrentHashMap<String, Map<String, Any?>>()
    /**
     * Each station's latest sensor readings, by station id: temperature (°C), humidity (%), windSpeed
     * and windGust (m/s), windDirection (°), pressure (hPa), precipitation (mm/h), precipAccumulated
     * (mm) and solarIrradiance (W/m²); a station's current weather is worked out from them.
     */
    val readings = ConcurrentHashMap<String, Map<String, Double>>()
    /** The network's hexes the public API serves. */
    val hexes = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    /** Each station's readings over time by its id, as it sent them: "timestamp" (ISO instant) and its values. */
    val readingLog = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The band each station (by serial number / DevEUI) was last set to. */
    val frequencies = ConcurrentHashMap<String, String>()

    /** The lowest app version code the backend still supports. */
    @Volatile var minSupportedVersionCode = 0L

    /** The emails that asked for a link to reset their password. */
    val passwordResets = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** Each station's daily rewards (day, tokens), by station id. */
    val rewards = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Each station's reward boost, by station id, as the JSON object the API gives for it (title, actualReward, boostScore, ...). */
    val boosts = ConcurrentHashMap<String, Map<String, Any?>>()

    /** How many days a page of a station's rewards timeline holds. */
    @Volatile var rewardsPageSize = 10

    /** The photos uploaded for each station (by id), by upload name; and the upload URLs handed out, not used yet. */
    val photos = ConcurrentHashMap<String, MutableMap<String, ByteArray>>()
    private val uploads = ConcurrentHashMap<String, Pair<String, String>>()

    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        route("POST", "api/v1/auth/login") { call ->
            val account = accounts[call.body["username"]]
            if (account == null || account.password != call.body["password"]) {
                error(401, "InvalidCredentials", "Invalid email or password")
            } else {
                Answer(200, newSession(account))
            }
        }
        route("POST", "api/v1/auth/refresh") { call ->
            val account = refreshTokens.remove(call.body["refreshToken"])
            if (account == null) error(401, "InvalidRefreshToken") else Answer(200, newSession(account))
        }
        route("POST", "api/v1/auth/logout") { call ->
            sessions.remove(call.body["accessToken"])?.let { account ->
                refreshTokens.values.removeAll { it == account }
                (call.body["installationId"] as? String)?.let { account.pushTokens.remove(it) }
            }
            Answer(200)
        }
        route("PUT", "api/v1/me/fcm-token", signedIn = true) { call ->
            val installation = call.body["installationId"] as? String
            val token = call.body["fcmToken"] as? String
            if (installation.isNullOrBlank() || token.isNullOrBlank()) return@route error(400, "Validation")
            call.account!!.pushTokens[installation] = token
            Answer(200)
        }
        route("GET", "api/v1/me/devices", signedIn = true) { call ->
            val account = call.account!!
            Answer(200, (account.stations.keys + account.followed).mapNotNull { station(it, account) })
        }
        route("GET", "api/v1/me/devices/{deviceId}", signedIn = true) { call ->
            station(call.params.getValue("deviceId"), call.account!!)?.let { Answer(200, it) } ?: error(404, "DeviceNotFound")
        }
        route("GET", "api/v1/me/devices/{deviceId}/info", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            if (find(id) != null) Answer(200, stationInfo[id].orEmpty()) else error(404, "DeviceNotFound")
        }
        route("POST", "api/v1/me/devices/{deviceId}/follow", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            when {
                find(id) == null -> error(404, "DeviceNotFound")
                call.account!!.stations.containsKey(id) -> error(400, "Validation", "You own this station.")
                else -> Answer(200).also { call.account.followed += id }
            }
        }
        route("DELETE", "api/v1/me/devices/{deviceId}/follow", signedIn = true) { call ->
            if (call.account!!.followed.remove(call.params.getValue("deviceId"))) Answer(200) else error(404, "NotFollowed")
        }
        route("DELETE", "api/v1/me/devices/{deviceId}", signedIn = true) { call ->
            if (call.account!!.stations.remove(call.params.getValue("deviceId")) != null) Answer(200) else error(403, "NotOwner")
        }
        route("POST", "api/v1/me/devices/frequency", signedIn = true) { call ->
            val serial = call.body["serialNumber"] as? String
            val freq = call.body["freq"] as? String
            if (serial.isNullOrBlank() || freq.isNullOrBlank()) return@route error(400, "Validation")
            frequencies[serial] = freq
            Answer(200)
        }
        route("POST", "api/v1/me/devices/claim", signedIn = true) { call ->
            val serial = (call.body["serialNumber"] as? String)?.uppercase()
            val location = call.body["location"] as? Map<*, *>
            if (serial.isNullOrBlank() || location?.get("lat") !is Double || location["lon"] !is Double) {
                return@route error(400, "Validation")
            }
            val owner = accounts.values.firstOrNull { account -> account.stations.values.any { it["serialNumber"] == serial } }
            if (owner != null) return@route error(409, "DeviceAlreadyClaimed")
            val id = UUID.randomUUID().toString()
            val station = mapOf(
                "id" to id, "name" to "Station ${serial.takeLast(4)}", "serialNumber" to serial,
                "location" to mapOf("lat" to location["lat"], "lon" to location["lon"]), "frequency" to frequencies[serial]
            )
            call.account!!.stations[id] = station
            Answer(200, station)
        }
        route("GET", "api/v1/me/devices/{deviceId}/firmware", signedIn = true) { call ->
            val station = call.account!!.stations[call.params["deviceId"]] ?: return@route error(404, "DeviceNotFound")
            val version = station["assignedFirmware"] ?: return@route error(404, "FirmwareNotFound")
            Answer(200, mapOf("deviceId" to station["id"], "serialNumber" to station["serialNumber"], "version" to version))
        }
        route("PUT", "api/v1/me/devices/{deviceId}/location", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            val station = call.account!!.stations[id] ?: return@route error(403, "NotOwner", "Only a station's owner can move it.")
            val location = call.body["location"] as? Map<*, *>
            if (location?.get("lat") !is Double || location["lon"] !is Double) return@route error(400, "Validation")
            call.account.stations[id] = station + mapOf("location" to mapOf("lat" to location["lat"], "lon" to location["lon"]), "address" to call.body["address"])
            Answer(200, station(id, call.account))
        }
        route("GET", "api/v1/cells") { Answer(200, hexes.toList()) }
        route("POST", "api/v1/auth/reset-password") { call ->
            val email = call.body["email"] as? String
            if (email == null || !accounts.containsKey(email)) return@route error(404, "UserNotFound")
            passwordResets += email
            Answer(200)
        }
        route("POST", "api/v1/auth/signup") { call ->
            val email = (call.body["email"] as? String)?.trim()
            val password = call.body["password"] as? String
            when {
                email.isNullOrEmpty() || password.isNullOrEmpty() -> error(400, "Validation", "Email and password are required.")
                accounts.containsKey(email) -> error(400, "UserExists", "An account with this email already exists.")
                else -> Answer(200).also { addAccount(email, password) }
            }
        }
        route("POST", "api/v1/me/password/confirm", signedIn = true) { call ->
            if (call.body["password"] == call.account!!.password) Answer(200) else error(400, "InvalidPassword", "Wrong password")
        }
        route("DELETE", "api/v1/me", signedIn = true) { call ->
            val account = call.account!!
            accounts.remove(account.email)
            sessions.values.removeAll { it == account }
            refreshTokens.values.removeAll { it == account }
            Answer(200)
        }
        route("GET", "api/v1/app/config") { Answer(200, mapOf("min_supported_version_code" to minSupportedVersionCode)) }
        route("PUT", "api/v1/me/wallet", signedIn = true) { call ->
            val address = call.body["address"] as? String
            if (address.isNullOrBlank()) return@route error(400, "Validation", "Enter a wallet address.")
            call.account!!.wallet = address
            Answer(200)
        }
        route("GET", "api/v1/me/devices/{deviceId}/history", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            val from = call.params["fromDate"]?.let(java.time.LocalDate::parse)
            val to = call.params["toDate"]?.let(java.time.LocalDate::parse)
            if (find(id) == null) return@route error(404, "DeviceNotFound")
            if (from == null || to == null) return@route error(400, "Validation")
            Answer(200, generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.map { day ->
                mapOf("date" to day.toString(), "tz" to "UTC", "hourly" to hourly(id, day))
            }.toList())
        }
        route("POST", "api/v1/me/devices/{deviceId}/photos/names", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            val names = (call.body["names"] as? List<*>)?.filterIsInstance<String>()
            when {
                !call.account!!.stations.containsKey(id) -> error(403, "NotOwner", "Only a station's owner can upload its photos.")
                names.isNullOrEmpty() -> error(400, "Validation", "No photos to upload.")
                else -> Answer(200, names.map { name ->
                    val token = UUID.randomUUID().toString()
                    uploads[token] = id to name
                    mapOf("name" to name, "url" to "${url}uploads/$token")
                })
            }
        }
        // An upload URL takes one upload, of a JPEG image (its bytes start FF D8 FF)
        route("PUT", "uploads/{token}") { call ->
            val (id, name) = uploads.remove(call.params.getValue("token")) ?: return@route error(403, "InvalidUploadUrl")
            val jpeg = call.bytes.size > 3 && call.bytes.take(3) == listOf(0xFF, 0xD8, 0xFF).map { it.toByte() }
            if (!jpeg) return@route error(400, "InvalidImage", "The photo is not a JPEG image.")
            photos.getOrPut(id) { ConcurrentHashMap() }[name] = call.bytes
            Answer(200)
        }
        route("GET", "api/v1/me/devices/{deviceId}/rewards", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            if (station(id, call.account!!) == null) return@route error(404, "DeviceNotFound")
            Answer(200, rewards[id].orEmpty().sortedByDescending { it["timestamp"] as String })
        }
        route("GET", "api/v1/me/devices/{deviceId}/rewards/timeline", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            val page = call.params["page"]?.toIntOrNull() ?: return@route error(400, "Validation")
            if (station(id, call.account!!) == null) return@route error(404, "DeviceNotFound")
            val days = rewards[id].orEmpty().sortedByDescending { it["timestamp"] as String }
            val rows = days.drop(page * rewardsPageSize).take(rewardsPageSize).map { mapOf("type" to "DATA", "data" to it) }
            Answer(200, mapOf("rewards" to rows, "hasNextPage" to (days.size > (page + 1) * rewardsPageSize)))
        }
        route("GET", "api/v1/me/devices/{deviceId}/boost", signedIn = true) { call ->
            val id = call.params.getValue("deviceId")
            if (station(id, call.account!!) == null) return@route error(404, "DeviceNotFound")
            boosts[id]?.let { Answer(200, it) } ?: error(404, "BoostNotFound")
        }
        route("GET", "api/v1/me", signedIn = true) { call -> Answer(200, mapOf("id" to call.account!!.id, "email" to call.account.email)) }
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun addAccount(email: String, password: String): Account =
        Account(UUID.randomUUID().toString(), email, password).also { accounts[email] = it }

    /** A session the backend issued earlier to a device that still holds its tokens. */
    fun addSession(email: String, access: String, refresh: String) {
        val account = accounts.getValue(email)
        sessions[access] = account
        refreshTokens[refresh] = account
    }

    /** The access token [access] has expired: calls with it are refused until the session is refreshed. */
    fun expire(access: String) {
        sessions.remove(access)
    }

    /**
     * A new station with the list-row [fields] (name, address, bundleName, ...) and its [info],
     * owned or followed by the account of [email] as [relation] says; returns its id.
     */
    fun addStation(email: String, relation: String, fields: Map<String, Any?>, info: Map<String, Any?> = emptyMap()): String {
        val id = UUID.randomUUID().toString()
        val account = accounts.getValue(email)
        if (relation == "OWNED") account.stations[id] = fields + ("id" to id) else stations[id] = fields.toMutableMap()
        if (relation == "FOLLOWED") account.followed += id
        stationInfo[id] = info
        return id
    }

    /** Logs a reading of station [id] at [timestamp] (an ISO instant) with its [values] (temperature, humidity, ...). */
    fun logReading(id: String, timestamp: String, vararg values: Pair<String, Number>) {
        readingLog.getOrPut(id) { java.util.concurrent.CopyOnWriteArrayList() } += mapOf("timestamp" to timestamp, *values)
    }

    /** The station's hours of [day] (UTC), each value the mean of its readings in that hour (whole ones rounded). */
    private fun hourly(id: String, day: java.time.LocalDate) = readingLog[id].orEmpty()
        .groupBy { java.time.ZonedDateTime.parse(it["timestamp"] as String).truncatedTo(java.time.temporal.ChronoUnit.HOURS) }
        .filterKeys { it.toLocalDate() == day }.toSortedMap()
        .map { (hour, rows) ->
            rows.flatMap { it.keys - "timestamp" }.toSet().associateWith { key ->
                val values = rows.mapNotNull { it[key] as? Number }
                val mean = values.sumOf { it.toDouble() } / values.size
                if (values.all { it is Int }) Math.round(mean).toInt() else mean
            } + ("timestamp" to hour.toString())
        }

    /** A day's reward of a station: the day as yyyy-mm-dd and the tokens it earned. */
    fun addReward(stationId: String, day: String, total: Double) {
        rewards.getOrPut(stationId) { java.util.concurrent.CopyOnWriteArrayList() } += mapOf("timestamp" to day, "total" to total)
    }

    private fun find(id: String): Map<String, Any?>? = stations[id] ?: accounts.values.firstNotNullOfOrNull { it.stations[id] }

    private fun station(id: String, account: Account): Map<String, Any?>? = find(id)?.let {
        val relation = if (account.stations.containsKey(id)) "OWNED" else if (id in account.followed) "FOLLOWED" else "UNFOLLOWED"
        val weather = currentWeather(id, it)
        it + mapOf("id" to id, "relation" to relation) + weather + ("alerts" to alerts(id, it, weather["active"] as Boolean?))
    }

    /**
     * The station's alerts: those it was given, and those its state calls for: offline when not
     * active, needs-update when its current and assigned firmware differ, low battery.
     */
    private fun alerts(id: String, station: Map<String, Any?>, active: Boolean?): List<Map<*, *>> {
        val given = (station["alerts"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        val firmware = station["currentFirmware"] to station["assignedFirmware"]
        val battery = (stationInfo[id]?.get("weatherStation") as? Map<*, *>)?.get("batteryState")
        val derived = listOfNotNull(
            ("OFFLINE" to "ERROR").takeIf { active == false },
            ("NEEDS_UPDATE" to "WARNING").takeIf { firmware.first != null && firmware.second != null && firmware.first != firmware.second },
            ("LOW_BATTERY" to "WARNING").takeIf { battery == "low" },
        ).filter { (alert, _) -> given.none { it["alert"] == alert } }
        return given + derived.map { (alert, severity) -> mapOf("alert" to alert, "severity" to severity) }
    }

    /**
     * Whether the station sent data in the last hour, and its current weather: its readings, the
     * feels-like (apparent) temperature and dew point they give, a UV index of a hundredth of the
     * sunlight, and a sky icon from the rain, wind and sunlight.
     */
    private fun currentWeather(id: String, station: Map<String, Any?>): Map<String, Any?> {
        val active = (station["lastWeatherStationActivity"] as? String)
            ?.let { java.time.Duration.between(java.time.Instant.parse(it), java.time.Instant.now()).toHours() < 1 }
        val r = readings[id] ?: return mapOf("active" to active)
        val t = r.getValue("temperature")
        val rh = r.getValue("humidity")
        val wind = r["windSpeed"] ?: 0.0
        val vapour = rh / 100 * 6.105 * Math.exp(17.27 * t / (237.7 + t))
        val gamma = Math.log(rh / 100) + 17.62 * t / (243.12 + t)
        val rain = r["precipitation"] ?: 0.0
        val sun = r["solarIrradiance"] ?: 0.0
        val icon = when {
            rain >= 2.5 -> "rain"
            rain > 0 -> "drizzle"
            wind >= 10.8 -> "wind"
            sun > 0 -> "clear-day"
            else -> "clear-night"
        }
        val weather = r + mapOf(
            "feelsLike" to t + 0.33 * vapour - 0.7 * wind - 4, "dewPoint" to 243.12 * gamma / (17.62 - gamma),
            "uvIndex" to Math.round(sun / 100), "icon" to icon
        )
        return mapOf("active" to active, "currentWeather" to weather)
    }

    fun newSession(account: Account): Map<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = account
        refreshTokens[refresh] = account
        return mapOf("token" to access, "refreshToken" to refresh)
    }

    /** A hex of the network centred at lat, lon, about 1 km across, with that many stations. */
    fun addHex(index: String, lat: Double, lon: Double, deviceCount: Int?, averageDataQuality: Int? = null) {
        val corners = (0 until 6).map { corner ->
            val angle = Math.toRadians(60.0 * corner)
            mapOf("lat" to lat + 0.005 * Math.sin(angle), "lon" to lon + 0.005 * Math.cos(angle))
        }
        hexes += mapOf(
            "index" to index, "deviceCount" to deviceCount, "averageDataQuality" to averageDataQuality,
            "center" to mapOf("lat" to lat, "lon" to lon), "polygon" to corners
        )
    }

    fun route(method: String, path: String, signedIn: Boolean = false, handler: (Call) -> Answer) {
        routes += Route(method, path.split('/'), signedIn, handler)
    }

    fun error(code: Int, name: String, message: String = name) = Answer(code, mapOf("code" to name, "message" to message))

    private fun answer(exchange: HttpExchange) {
        val segments = exchange.requestURI.path.trim('/').split('/')
        var params: Map<String, String>? = null
        val route = routes.firstOrNull { route ->
            params = match(route.path, segments)
            route.method == exchange.requestMethod && params != null
        }
        val account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
        val raw = exchange.requestBody.readBytes()
        val text = raw.decodeToString()
        @Suppress("UNCHECKED_CAST")
        val body = if (!text.trimStart().startsWith("{")) emptyMap() else json.fromJson(text) as Map<String, Any?>
        val answer = when {
            route == null -> error(404, "NotFound")
            route.signedIn && account == null -> error(401, "Unauthorized")
            else -> route.handler(Call(params!! + query(exchange), body, account, raw))
        }
        val bytes = answer.body?.let { json.toJson(it).encodeToByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun match(route: List<String>, segments: List<String>): Map<String, String>? {
        if (route.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        route.zip(segments).forEach { (expected, actual) ->
            if (expected.startsWith("{")) params[expected.trim('{', '}')] = actual
            else if (expected != actual) return null
        }
        return params
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
